package com.obsaza.user

import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import androidx.datastore.preferences.core.stringPreferencesKey
import com.obsaza.user.data.repository.datastore.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: MainActivity with its Hilt graph, the signed-out onboarding and the signed-in shell. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun signedOutStartShowsOnboardingThenLanguage() {
        Backend.server
        FirebaseAuth.getInstance().signOut()
        val app = AppDriver()
        assertEquals("VideoSlide", app.route)
        assertTrue(app.activity.database.openHelper.databaseName == "obsaza_database")
        app.click("Next")
        assertEquals("Language", app.route)
    }

    @Test
    fun signedInStartSignsTheCandidateUpAndShowsTheShell() {
        Backend.signIn("9876543210")
        val app = AppDriver()
        fun storedId() = runBlocking { app.activity.dataStore.data.first()[stringPreferencesKey("candidateId")] }
        app.waitUntil { storedId() != null }
        assertTrue(storedId()!!.matches(Regex("[0-9a-f-]{36}")))
        assertTrue(app.texts().containsAll(listOf("Discover Jobs", "Private Jobs", "Profile")))
    }
}
