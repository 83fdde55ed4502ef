/*
 * Drives the Courses tab in Robolectric with the driver helpers of this package, and checks what
 * the app shows and sends against the backend's own answers. Each test signs in with its own phone
 * through openCourses, which opens the tab and waits for a course from the first page. The app's
 * state is read from the CandidateViewModel in the activity's ViewModelStore, and the server's
 * state through api, applied and rows. Started activities are drained with clearStarted before
 * each tap whose intent is checked.
 */
package com.obsaza.user.media

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Courses F1–F2 from the tab bar: browse, page, filter by trade, search; a course's details, apply, call, share. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CoursesTest {
    @org.junit.After fun stopPlayers() = releasePlayers()

    /**
     * A non-null profile is posted to the server before the app starts. The route check proves the
     * tab opened, and the wait proves its first page loaded.
     */
    private fun openCourses(phone: String, profile: String? = null) = startSignedIn(phone, profile).apply {
        tap("Courses")
        assertEquals("Course", route)
        waitFor("Basic Electrical Wiring")
    }

    /**
     * Returns the CandidateViewModel kept in the activity's ViewModelStore, which is created there
     * if it is not yet present.
     */
    private fun candidates(app: com.obsaza.user.support.AppDriver) =
        androidx.lifecycle.ViewModelProvider(app.activity)[com.obsaza.user.ui.screens.candidate.CandidateViewModel::class.java]

    /**
     * Asks the server whether this candidate applied. candidateId posts a signup for the same
     * phone to learn the id.
     */
    private fun applied(phone: String, course: String) =
        api(phone, "GET", "courses/applied-course?courseId=$course&candidateId=${candidateId(phone)}").asJsonObject["appliedCourse"].asBoolean

    /** Searches [name] through its suggestion and opens its course card from the results. */
    private fun com.obsaza.user.support.AppDriver.openCourse(name: String) {
        // Types only the first word, for example "Spreadsheet" for "Spreadsheet Skills for Data
        // Entry", so the suggestion with the full name shows.
        type(name.substringBefore(' '))
        waitFor(name)
        tap(name)
        // The result card is told apart from the suggestion row because it is clickable and
        // carries more than two labels, one of them the name.
        fun card() = nodes().firstOrNull { SemanticsActions.OnClick in it.config && it.labels().size > 2 && name in it.labels() }
        // The default list's first course disappearing shows that the results replaced it.
        await { card() != null && !shown().contains("Basic Electrical Wiring") }
        tapNode(card()!!)
    }

    @Test
    fun f1BrowsePagesFiltersByTradeAndSearchesWithSuggestions() {
        val phone = "9200000101"
        val app = openCourses(phone)
        // The last course of the server's first page of 20 must be reachable by scrolling.
        app.scrollTo(api(phone, "GET", "courses?page=1&size=20").asJsonObject["content"].asJsonArray.last().asJsonObject["courseName"].asString)

        app.tap("Plumber")
        app.waitFor("Plumbing Fundamentals")
        assertFalse(app.shown().contains("Basic Electrical Wiring"))

        app.type("Weld")
        app.waitFor("TIG and MIG Welding")
        app.tap("TIG and MIG Welding")
        // Waits until the picked suggestion replaced the trade-filtered list.
        app.await { !app.shown().contains("Plumbing Fundamentals") && app.shown().contains("TIG and MIG Welding") }
        // Another course that also matches "Weld" is absent, so the list follows the picked
        // suggestion and not the typed word.
        assertFalse(app.shown().contains("Arc Welding Basics"))
    }

    @Test
    fun f2ACourseShowsItsVideoRecordsTheViewAppliesCallsAndShares() {
        val phone = "9200000102"
        val course = "00000000-0000-4000-8000-00000000d001"
        val app = openCourses(phone, """{"name":"Ravi Kumar","gender":"Male"}""")
        app.tap("Basic Electrical Wiring", contains = true)
        assertEquals("CourseDescriptionScreen", app.route)
        app.waitFor("House wiring, safety and meter basics.")
        val player = views<PlayerView>().single().player!!
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/course-d001.mp4"))
        // Opening the course makes the server record a view row for this course, without an
        // application.
        app.await { rows("courseApps").any { it["courseId"].asString == course && it["viewCourse"]?.asString == "Y" } }
        assertFalse(applied(phone, course))
        // The tap on Apply is held back until the profile score has loaded, because applying
        // depends on it.
        app.await { candidates(app).candidateLocalResponse?.profileScore != null }

        app.tap("Apply Now")
        app.tap("Yes")
        app.waitFor("You have applied for this course")
        app.await { applied(phone, course) }
        app.tap("OK")
        app.await { "Applied" in app.shown() }

        // Drains earlier started intents so that started() returns the dialer's.
        app.clearStarted()
        app.tap("Call")
        val dial = app.started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9810000001", dial.dataString)

        app.tap("Share on WhatsApp")
        // The started activity wraps the share intent in EXTRA_INTENT.
        val share = app.started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Basic Electrical Wiring"))
    }

    /** Applying needs a profile score of 20 and a name (10 points with a name, or 20 without one, get the incomplete-profile dialog); a third-party course opens its link. */
    @Test
    fun applyNeedsAScoreOfTwentyAndANameAndAThirdPartyCourseOpensItsLink() {
        val course = "00000000-0000-4000-8000-00000000d015"
        // Three profiles: a name only, no name, and a name with a gender. Only the last may apply.
        for ((phone, profile) in listOf("9200000103" to """{"name":"Asha"}""", "9200000104" to """{"age":"30","gender":"Female"}""", "9200000105" to """{"name":"Ravi Kumar","gender":"Male"}""")) {
            val app = openCourses(phone, profile)
            app.openCourse("Spreadsheet Skills for Data Entry")
            val id = candidateId(phone)
            // The candidate row was deleted at start-up, so the test waits until this candidate's
            // row is fetched again.
            app.await { candidates(app).candidateLocalResponse?.id?.toString() == id }
            app.clearStarted()
            app.tap("View Course")
            val ok = phone == "9200000105"
            // Only the allowed candidate opens the course link. The others get the dialog with
            // "Later".
            if (ok) assertEquals("https://learn.example/courses/spreadsheet-data-entry", app.started()!!.dataString) else app.waitFor("Later")
            // The server's applied state must match, so a refused candidate stays unapplied.
            app.await { applied(phone, course) == ok }
        }
    }

}
