/*
 * Runs the settings, language-change and share flows through the whole app on Robolectric. Each
 * test signs in a new phone, calls clearStore, starts MainActivity and waits until the stored
 * candidate id matches the server's and Profile is shown. Top-bar icons carry no text, so they are
 * picked by position among unlabelled clickable nodes near the top. Intents the app starts are
 * read from the activity's shadow; server state is checked through api(), local state through the
 * Room DAOs and stored values.
 */
package com.obsaza.user.settings

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import android.preference.PreferenceManager
import androidx.core.os.LocaleListCompat
import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.data.local.di.DaoModule
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.candiate.asEntity
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.educationModel.asEducationEntity
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.experienceModel.asExperienceEntity
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.obsaza.user.MainActivity
import com.obsaza.user.auth.allNodes
import com.obsaza.user.auth.api
import com.obsaza.user.auth.clearStore
import com.obsaza.user.auth.labels
import com.obsaza.user.auth.stored
import com.obsaza.user.auth.tap
import com.obsaza.user.auth.toggles
import com.obsaza.user.auth.vm
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings hub (J1), changing the language later (J2) and sharing the app (A4), from the signed-in start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The last nine digits of nanoTime, left-padded with 1s, give each instance a different
     * 10-digit phone: a value ending in 000012345 gives 12345, padded to 111112345, so the phone
     * is 8111112345.
     */
    private val phone = "8" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '1')
    /**
     * The server names a new phone user phone-91 followed by the 10 digits, so this is the uid
     * api() asks about.
     */
    private val uid = "phone-91$phone"

    private fun home(): AppDriver {
        Backend.signIn(phone)
        clearStore()
        val id = api(uid, "candidate").getString("id")
        // Matching the stored candidateId to the server's shows signup has finished before any
        // tap.
        return AppDriver().also { app -> app.waitUntil { app.stored("candidateId") == id && "Profile" in app.texts() } }
    }

    /** Unlabelled top-bar icons, left to right. */
    private fun AppDriver.barIcons() = allNodes().filter {
        // Only clickable nodes whose texts and descriptions are all blank and whose bottom edge is
        // above 80 px count, which leaves the bar's bare icons.
        SemanticsActions.OnClick in it.config && it.labels().all(String::isBlank) && it.boundsInRoot.bottom < 80
    }.sortedBy { it.boundsInRoot.left }

    private fun AppDriver.open(icon: Int) { barIcons()[icon].config[SemanticsActions.OnClick].action!!(); idle() }

    private fun AppDriver.chooserText() =
        shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    @Test
    fun j1_settingsFromTheProfileSwitchesNotificationsOnTheServerAndLogsOut() {
        val app = home()
        app.tap("Profile")
        app.waitUntil { app.vm<CandidateViewModel>().candidateResponse != null }
        app.open(app.barIcons().lastIndex)
        assertEquals("SettingScreen", app.route)
        // A lambda, so each read takes the current semantics node rather than the one from before
        // the click.
        val switch = { app.toggles().single().config }
        assertEquals(ToggleableState.On, switch()[SemanticsProperties.ToggleableState]) // the profile's "Y"
        switch()[SemanticsActions.OnClick].action!!()
        // The server stores only Y or N, so seeing N shows the switch sent its new state.
        app.waitUntil { api(uid, "candidate").optString("fcmNotifications") == "N" }

        val db = app.activity.database
        val (candidates, educations, experiences) = Triple(DaoModule.providesCandidateDao(db), DaoModule.providesEducationDao(db), DaoModule.providesExperienceDao(db))
        runBlocking {
            // Rows are put into Room first, so the wait below shows that logout empties all three
            // tables.
            candidates.addCandidateEntity(Candidate(id = UUID.randomUUID(), name = "Asha").asEntity()!!)
            educations.addEducation(listOfNotNull(EducationModel(id = UUID.randomUUID(), passingYear = 2020).asEducationEntity()))
            experiences.addExperience(listOfNotNull(ExperienceModel(id = UUID.randomUUID(), companyName = "Tata").asExperienceEntity()))
        }
        app.tap("Logout")
        app.tap("OK")
        assertNull(FirebaseAuth.getInstance().currentUser)
        val restart = shadowOf(app.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // The tables are emptied in the background, so their flows are polled until all three read
        // empty.
        app.waitUntil { runBlocking {
            candidates.getCandidateEntity().first() == null && educations.getCandidateEducation().first().isEmpty() &&
                experiences.getCandidateExperience().first().isEmpty()
        } }
        assertEquals("VideoSlide", AppDriver().route)
    }

    @Test
    fun j2_languageChangedFromSettingsIsAppliedAndStored() {
        val app = home()
        app.open(1)
        app.tap("Change Language")
        assertEquals("UpdateLanguage", app.route)
        try {
            app.tap("मराठी")
            assertEquals("mr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            app.waitUntil { app.stored("candidate-language") == "582" }
            assertEquals("Home", app.route)
        } finally {
            // Application locales are process-wide, so they are reset even when an assertion
            // fails, or later tests would start in Marathi.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }
    }

    @Test
    fun a4_shareTheAppFromTheHelpBarAndTheHomeShareDialog() {
        val app = home()
        // The channel URL comes from the server's signup answer, so the test waits until the app
        // has stored it before tapping Whatsapp.
        app.waitUntil { PreferenceManager.getDefaultSharedPreferences(app.activity).getString("whatsAppChannelUrl", null) != null }
        app.open(0)
        app.tap("Whatsapp")
        assertEquals("https://chat.example/channel/obsaza-jobs", shadowOf(app.activity).nextStartedActivity.dataString)
        app.tap("Share")
        // Share starts a chooser, so the shared text is read from the intent wrapped in its
        // EXTRA_INTENT.
        assertTrue("play.google.com/store/apps/details" in app.chooserText())
        app.tap("User Info")
        assertEquals("Help", app.route)
        app.open(1)
        assertTrue("play.google.com/store/apps/details" in app.chooserText())
    }
}
