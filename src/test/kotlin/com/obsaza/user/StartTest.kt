package com.obsaza.user

import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import android.content.Context
import android.net.ConnectivityManager
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.obsaza.user.data.repository.datastore.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun offlineStartShowsTheGateAndRetryWithTheNetworkBackShowsTheApp() {
        Backend.server
        FirebaseAuth.getInstance().signOut()
        val connectivity = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java))
        val online = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val app = AppDriver()
        assertTrue(app.texts().contains("No Internet"))
        app.click("RETRY")
        assertTrue(app.texts().contains("No Internet"))
        connectivity.setActiveNetworkInfo(online)
        app.click("RETRY")
        assertEquals("VideoSlide", app.route)
    }
}
