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
import com.obsaza.user.auth.allNodes
import com.obsaza.user.auth.clearStore
import com.obsaza.user.auth.labels
import com.obsaza.user.auth.signedOut
import com.obsaza.user.auth.tap
import com.obsaza.user.jobs.PRIVATE
import com.obsaza.user.jobs.startAt
import com.obsaza.user.media.releasePlayers
import com.obsaza.user.profile.Play
import com.obsaza.user.profile.ShadowAppUpdateManagerFactory
import com.obsaza.user.profile.ShadowReviewManagerFactory
import com.onesignal.OneSignal
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's start: MainActivity with its Hilt graph, the signed-out onboarding and the signed-in shell. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class, ShadowReviewManagerFactory::class])
class StartTest {
    /**
     * JUnit runs this after each test, whether the test passed or failed.
     */
    @After fun stopPlayers() = releasePlayers()

    @Test
    fun signedOutStartShowsOnboardingThenLanguage() {
        Backend.server
        // FirebaseAuth is one instance for the JVM, so a user left by an earlier test would change
        // the start route.
        FirebaseAuth.getInstance().signOut()
        val app = startApp() // the manifest's launcher intent
        // A signed-out start opens on the onboarding video slide.
        assertEquals("VideoSlide", app.route)
        assertTrue(app.activity.database.openHelper.databaseName == "obsaza_database")
        app.click("Next")
        assertEquals("Language", app.route)
    }

    @Test
    fun signedInStartSignsTheCandidateUpAndShowsTheShell() {
        Backend.signIn("9876543210")
        val app = AppDriver()
        // Each call reads a new snapshot of the stored preferences, so the wait below sees the id
        // once sign-up writes it.
        fun storedId() = runBlocking { app.activity.dataStore.data.first()[stringPreferencesKey("candidateId")] }
        app.waitUntil { storedId() != null }
        // This is 36 characters of lowercase hex and dashes, the length of a UUID in its dashed
        // form.
        assertTrue(storedId()!!.matches(Regex("[0-9a-f-]{36}")))
        assertTrue(app.texts().containsAll(listOf("Discover Jobs", "Private Jobs", "Profile")))
    }

    @Test
    fun offlineStartShowsTheGateAndRetryWithTheNetworkBackShowsTheApp() {
        Backend.server
        FirebaseAuth.getInstance().signOut()
        // The online network info is kept so it can be restored after the offline part.
        val connectivity = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java))
        val online = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        // With no active network the app shows its gate instead of onboarding.
        connectivity.setActiveNetworkInfo(null)
        val app = AppDriver()
        assertTrue(app.texts().contains("No Internet"))
        app.click("RETRY")
        // Retrying while still offline keeps the gate.
        assertTrue(app.texts().contains("No Internet"))
        connectivity.setActiveNetworkInfo(online)
        app.click("RETRY")
        assertEquals("VideoSlide", app.route)
    }

    @Test
    fun a2AnUpdatePlayOffersStartsAFlexibleFlowAndTheResumeAfterItsDownloadInstallsIt() {
        val app = signedOut()
        // Play.asked records each request the app makes to Play, so an empty list means no update
        // flow was started.
        assertEquals(emptyList<String>(), Play.asked) // none offered: no flow
        Play.offerUpdate()
        // The update is offered only now, so only a restart lets the app's start-up check see it.
        val again = app.restart() // the app's own check runs as it starts
        assertEquals(listOf("startUpdateFlowForResult FLEXIBLE"), Play.asked)
        assertTrue(Play.store.isConfirmationDialogVisible)
        again.covered { Play.store.userAcceptsUpdate() } // Play's dialog closes; the download is still running
        // Accepting the dialog alone is not enough: the app must not ask to install before the
        // download has finished.
        assertFalse("completeUpdate" in Play.asked)
        again.covered { Play.store.downloadStarts(); Play.store.downloadCompletes() }
        assertTrue("completeUpdate" in Play.asked)
        assertTrue(Play.store.isInstallSplashScreenVisible)
    }

    @Test
    fun aPushOpenedByItsActionButtonOpensThatJob() {
        Backend.signIn("9100000501")
        clearStore()
        // The button's id names the job to open, with the job id as its query.
        val button = JSONObject().put("id", "job?id=$PRIVATE").put("text", "View job")
        // "custom" holds a JSON string, not an object; inside it, "a" carries the action buttons.
        val push = JSONObject().put("alert", "New job")
            .put("custom", JSONObject().put("i", "n-2").put("a", JSONObject().put("actionButtons", JSONArray().put(button))).toString())
        // The block runs after onCreate, once MainActivity has set the opened handler that the
        // push must reach.
        val app = startApp {
            // OneSignal's part (its init can't finish here: placeholder app id, no OneSignal server): a push tapped
            // before the app ran goes to the opened handler once MainActivity.onCreate has set it.
            val os = OneSignal::class.java
            @Suppress("UNCHECKED_CAST")
            (os.getDeclaredField("unprocessedOpenedNotifs").apply { isAccessible = true }.get(null) as MutableCollection<JSONArray>).add(JSONArray().put(push))
            // This hands the queued push to the opened handler that is now set.
            os.getDeclaredMethod("fireCallbackForOpenedNotifications").apply { isAccessible = true }.invoke(null)
        }
        // The job's title must show as well, since the route alone does not prove the job's data
        // has loaded.
        app.waitUntil { app.route == "JobDescriptionScreen" && app.allNodes().flatMap { it.labels() }.any { "Site Electrician" in it } }
    }

    @Test
    fun backOnHomeAsksToExitNoStaysAndYesEndsTheApp() {
        val app = startAt("9100000502")
        // Each back press is followed by idle so the dialog it opens or closes is composed before
        // the check.
        fun back() = app.activity.onBackPressedDispatcher.onBackPressed().also { app.idle() }
        // The dialog is its own window, so its Yes and No buttons are found through allNodes,
        // which covers every window.
        fun asked() = app.allNodes().flatMap { it.labels() }.containsAll(listOf("Yes", "No"))
        back()
        assertTrue(asked())
        app.tap("No")
        assertFalse(asked())
        assertEquals("Home", app.route)
        // No keeps the activity running as well as the Home route.
        assertFalse(app.activity.isFinishing)
        back()
        assertTrue(asked())
        // Yes ends the process (exitProcess(0)): caught here, as the JVM must live on.
        System.setSecurityManager(object : SecurityManager() {
            // Any other permission check is allowed, so only exit is intercepted.
            override fun checkPermission(perm: java.security.Permission) {}
            // This turns the app's exitProcess into an exception the test can catch, because a
            // real exit would end the JVM running the tests.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        // runCatching captures the SecurityException thrown inside the tap, and finally removes
        // the manager even if the tap fails some other way.
        val exit = try { runCatching { app.tap("Yes") }.exceptionOrNull() } finally { System.setSecurityManager(null) }
        assertEquals("exit 0", exit?.message)
    }

    @Test
    fun aSharedJobLinkOpensThatJob() {
        Backend.signIn("9100000503")
        clearStore()
        // With a URI, startApp sends a browsable VIEW intent, as a tapped link would.
        val app = startApp("https://share.example/obsaza?jobId=$PRIVATE")
        app.waitUntil { app.route == "JobDescriptionScreen" && app.allNodes().flatMap { it.labels() }.any { "Site Electrician" in it } }
    }

    /**
     * The view models of these links are made in the home graph's first composition, and an answer that comes before
     * that composition is applied (as the local stand-in's can) goes unseen; so here the network is slower than that.
     */
    @Test
    fun sharedGovernmentJobWalkInJobAndCourseLinksOpenThem() {
        // The old delay is restored in finally, so later tests run at the usual speed.
        val delay = Backend.server.delay
        Backend.server.delay = 1_500
        try {
            // withIndex gives n values 0, 1 and 2, so each link signs in its own phone (9100000510
            // to 9100000512).
            for ((n, link) in listOf(
                Triple("govtJobId=00000000-0000-4000-8000-00000000b001", "GovernmentJobDescriptionScreen", "Junior Pump Operator"),
                Triple("walkInJobId=00000000-0000-4000-8000-00000000c001", "WalkInJObDescriptionScreen", "Security Guard - Walk-in"),
                Triple("courseId=00000000-0000-4000-8000-00000000d001", "CourseDescriptionScreen", "Basic Electrical Wiring")).withIndex()) {
                Backend.signIn("910000051$n")
                // DataStore is shared by the whole JVM, so the previous link's stored state is
                // cleared before each start.
                clearStore()
                val app = startApp("https://share.example/obsaza?${link.first}")
                app.waitUntil { app.route == link.second && app.allNodes().flatMap { it.labels() }.any { link.third in it } }
            }
        } finally {
            Backend.server.delay = delay
        }
    }
}
