/*
 * Drives the running app through Home and the job lists. The helpers in JobsDriver read and tap
 * Compose semantics nodes and call the backend directly over HTTP. Each test signs in its own
 * phone number. Expected titles are mostly fetched from the same API paths the app pages through;
 * fixed titles are used only to show that a list leaves other jobs out. Play's update and review
 * managers are shadowed, so the rating flow is checked through Play.asked. Notification and
 * connectivity state are switched with Robolectric shadows and set back within the test.
 */
package com.obsaza.user.jobs

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.obsaza.user.data.repository.datastore.dataStore
import com.obsaza.user.profile.Play
import com.obsaza.user.profile.ShadowAppUpdateManagerFactory
import com.obsaza.user.profile.ShadowReviewManagerFactory
import com.obsaza.user.support.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs D1–D6: Home, the job lists per kind with paging, opening a job by its kind, search, the Government and Walk-in tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class, ShadowReviewManagerFactory::class])
class HomeJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Reads the job titles of one page exactly as the backend returns them to this candidate.
     */
    private fun titles(phone: String, path: String) =
        json(api(phone, "GET", path)).getAsJsonArray("content").map { it.asJsonObject["jobTitle"].asString }

    /** A candidate who has applied to a job opens the app a second time: Home now knows the candidate and asks about a rating. */
    private fun applicantsHome(phone: String): AppDriver {
        // The application is made through the API, not the UI, before the app first starts.
        com.obsaza.user.support.Backend.signIn(phone)
        api(phone, "POST", "job-applications", """{"jobId":"$PRIVATE","applyJob":"Y"}""")
        // The first start runs until the app has saved candidateId in its DataStore. That activity
        // is then finished, leaving the stored preferences in place.
        startAt(phone).run { await { runBlocking { activity.dataStore.data.first()[stringPreferencesKey("candidateId")] } != null }; activity.finish() }
        // fresh = false makes startAt skip clearing the DataStore, which would otherwise erase the
        // candidateId just saved.
        return startAt(phone, fresh = false)
    }

    private fun AppDriver.awaitRatingPrompt() {
        Thread.sleep(15_000) // the prompt's 15 s timer runs on the wall clock
        // After the sleep, await keeps checking, idling the app between checks, until "Rate us"
        // shows or 30 s pass.
        await { idle(2_000); shown().contains("Rate us") }
    }

    @Test
    fun d1HomeShowsTheNotificationPopupAndStoresALowRatingWithItsComment() {
        val phone = "9100000101"
        // With notifications disabled, Home shows its "Notification Off" popup, which is cancelled
        // before the rating prompt is awaited.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val app = applicantsHome(phone)
        assertTrue(app.shown().contains("Notification Off"))
        app.tap("Cancel")
        app.awaitRatingPrompt()
        // Stars carry no label: the dialog's first unlabeled buttons are the five stars.
        app.tapUnlabeled(1)
        // field = 1 picks the second node that accepts SetText.
        app.type("Too slow", field = 1)
        app.tap("Submit")
        // stored reads the backend's rows through reflection, so this polls until a review with
        // this feedback appears.
        app.await { stored("reviews").any { it.asJsonObject["feedback"] == com.google.gson.JsonPrimitive("Too slow") } } // a review without a comment stores null
        val review = stored("reviews").last().asJsonObject
        assertEquals("2", review["rating"].asString)
        assertFalse(review["notNow"].asBoolean)
        // The rating dialog closes after Submit.
        assertFalse(app.shown().contains("Rate us"))
        // Turns notifications back on for later tests in the same process. This line is skipped if
        // an assertion above fails.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
    }

    @Test
    fun d1FiveStarsAreStoredAndLaunchPlaysReview() {
        val app = applicantsHome("9100000107")
        app.awaitRatingPrompt()
        // Index 4 is the fifth star, which gives the rating "5".
        app.tapUnlabeled(4)
        app.tap("Submit")
        app.await { stored("reviews").any { it.asJsonObject["rating"].asString == "5" } }
        // The whole list is compared, so exactly one launchReviewFlow call must have reached the
        // shadowed review manager.
        assertEquals(listOf("launchReviewFlow"), Play.asked)
    }

    @Test
    fun d2TheChosenListIsStoredAndPagesOnScrolling() {
        val phone = "9100000102"
        val app = startAt(phone)
        app.tap("All Jobs")
        app.await { app.route == "Jobs" }
        // Choosing All Jobs writes "All" under the all-type-job preference key.
        assertEquals("All", runBlocking { app.activity.dataStore.data.first()[stringPreferencesKey("all-type-job")] })
        // This is the last title of page 1 (page size 20). It must be absent at first and appear
        // only after scrolling, which shows that the list loaded a second page.
        val next = titles(phone, "all-jobs?page=1&size=20")
        app.waitFor(titles(phone, "all-jobs?page=0&size=20")[0])
        assertFalse(app.shown().any { it.contains(next.last()) })
        // At most eight scrolls, stopping as soon as the title is shown.
        repeat(8) { if (!app.shown().any { it.contains(next.last()) }) { app.scrollDown(); app.idle(1_000) } }
        app.waitFor(next.last())
    }

    @Test
    fun d3AJobOpensTheDescriptionOfItsKind() {
        val phone = "9100000103"
        val app = startAt(phone)
        app.tap("All Jobs")
        val all = json(api(phone, "GET", "all-jobs?page=0&size=20")).getAsJsonArray("content").map { it.asJsonObject }
        app.waitFor(all[0]["jobTitle"].asString)
        // The pairs tie kind 119 to the government route, 9732 to the walk-in route and 0 to the
        // plain description route. A job with no jobPostingTypeId counts as kind 0.
        for ((kind, route) in listOf(119 to "GovernmentJobDescriptionScreen", 9732 to "WalkInJObDescriptionScreen", 0 to "JobDescriptionScreen")) {
            val job = all.first { (it["jobPostingTypeId"]?.asInt ?: 0) == kind }
            // The job may sit far down the lazy list, so the last node with ScrollToIndex is
            // scrolled straight to the job's index in page 0 before its title is awaited.
            app.all().last { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(all.indexOf(job))
            app.waitFor(job["jobTitle"].asString)
            app.tap(job["jobTitle"].asString, contains = true)
            assertEquals(route, app.route)
            app.waitFor(job["jobTitle"].asString)
            // Pops back to the list, so the next kind is opened from the same screen.
            app.activity.navController.popBackStack()
            app.idle()
        }
    }


    /** Suggestions come from 2 typed characters; a suggestion's results show in three rows by kind. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1400dp")
    fun d4SearchSuggestsAndShowsTheResultsInThreeRowsByKind() {
        val phone = "9100000104"
        val app = startAt(phone)
        app.tap("All Jobs")
        app.await { app.route == "Jobs" }
        app.tap("Search")
        assertEquals("Search", app.route)
        // Two characters are enough to get suggestions, which are read from the view model's
        // suggestionList rather than from the screen.
        app.type("Be")
        app.await { "Bengaluru" in app.jobs.suggestionList }
        app.type("Beng")
        // Tapping the suggestion searches for the whole word, so the expected results come from
        // searchText=Bengaluru.
        app.tap("Bengaluru")
        val found = json(api(phone, "GET", "all-jobs/search?searchText=Bengaluru&page=0&size=20")).getAsJsonArray("content").map { it.asJsonObject }
        // For each of the kinds 0, 119 and 9732, the first title of that kind in the search
        // results must show.
        for (kind in listOf(0, 119, 9732)) app.waitFor(found.first { (it["jobPostingTypeId"]?.asInt ?: 0) == kind }["jobTitle"].asString)
        assertTrue(app.shown().containsAll(listOf("Jobs", "Govt Jobs", "Walk-In Jobs")))
        // The test expects Site Electrician not to appear among the Bengaluru results.
        assertFalse(app.shown().any { it.contains("Site Electrician") })
    }

    @Test
    fun d5GovernmentTabListsGovernmentJobsAndRetriesOffline() {
        val phone = "9100000105"
        // startAt writes "NotAllowed" under root-trade after clearing the DataStore.
        val app = startAt(phone, rootTrade = "NotAllowed")
        val cm = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // The current network info is saved so it can be set back after the offline check.
        val online = context.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        // With no active network, opening the Government tab shows "No Internet" instead of a
        // list.
        cm.setActiveNetworkInfo(null)
        app.tap("Govt. Jobs")
        assertEquals("Government", app.route)
        assertTrue(app.shown().contains("No Internet"))
        cm.setActiveNetworkInfo(online)
        app.tap("Retry")
        // After the network is restored, Retry loads the government list.
        app.waitFor("Junior Pump Operator")
        assertFalse(app.shown().any { it.contains("Site Electrician") })
    }

    @Test
    fun d6WalkInTabListsWalkInJobs() {
        val phone = "9100000106"
        val app = startAt(phone)
        // Navigates straight to the route instead of tapping a button.
        app.go("WalkinJobs")
        app.waitFor("Warehouse Loader")
        // Titles seen in the government and private lists must be absent from the walk-in list.
        assertFalse(app.shown().any { it.contains("Junior Pump Operator") || it.contains("Site Electrician") })
    }
}
