/*
 * Opens single jobs from Home's lists and checks each detail screen's actions in both the UI and
 * the backend's records. openFirst takes the first job from the API path behind the tapped list,
 * waits for its title, taps it and waits again for the detail screen. Tests then compare the route
 * name, poll applied-job or the backend's stored rows, and on a timeout attach the view model's
 * errorMessage and the stored jobApps rows to the failure. Every test signs in its own phone
 * number; all but e4 post a name and age before the app starts.
 */
package com.obsaza.user.jobs

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs E1–E4: a private, a government and a walk-in job's details and applying; my applications. */
@RunWith(RobolectricTestRunner::class)
class JobDetailsTest {
    /**
     * Posted as the candidate's profile by startAt. e1 waits for this name to reach
     * CandidateViewModel before applying.
     */
    private val named = """{"name":"Asha","age":"24"}"""

    /**
     * Asks the backend whether this candidate has applied to the job, using the appliedJob flag.
     */
    private fun applied(phone: String, job: String) = json(api(phone, "GET", "jobs/applied-job?jobId=$job"))["appliedJob"].asBoolean

    /** Opens the first job of a Home list: [list] is the Home button, the job the newest of [path]. */
    private fun openFirst(phone: String, list: String, path: String): Pair<com.obsaza.user.support.AppDriver, com.google.gson.JsonObject> {
        val app = startAt(phone, named)
        app.tap(list)
        // Element 0 of content is expected to be the first row the list shows.
        val job = json(api(phone, "GET", path)).getAsJsonArray("content")[0].asJsonObject
        app.waitFor(job["jobTitle"].asString)
        app.tap(job["jobTitle"].asString, contains = true)
        // The title must show again, this time on the detail screen, before the test goes on.
        app.waitFor(job["jobTitle"].asString)
        return app to job
    }

    @Test
    fun e1PrivateJobShowsDetailsMoreAndSimilarJobsAndApplies() {
        val phone = "9100000201"
        val (app, job) = openFirst(phone, "Private Jobs", "jobs?page=0&size=20")
        assertEquals("JobDescriptionScreen", app.route)
        app.waitFor("More Jobs")
        app.waitFor("Similar Jobs")
        val candidates = androidx.lifecycle.ViewModelProvider(app.activity)[com.obsaza.user.ui.screens.candidate.CandidateViewModel::class.java]
        // Waits until the view model holds the posted name before Apply Now is tapped.
        app.await { candidates.candidateLocalResponse?.name == "Asha" }
        app.tap("Apply Now")
        // On a timeout, the failure message carries the view model's error and the backend's
        // jobApps rows.
        runCatching { app.waitFor("Applied successfully") }.onFailure { throw AssertionError("${app.jobs.errorMessage} ${stored("jobApps")}", it) }
        app.tap("OK")
        // The backend, not just the screen, must record the application.
        assertTrue(applied(phone, job["id"].asString))
        app.waitFor("Applied")
    }

    @Test
    fun e1PrivateJobAsksForAnHrCallAndIsReportedWithAReason() {
        val phone = "9100000202"
        val (app, job) = openFirst(phone, "Private Jobs", "jobs?page=0&size=20")
        val id = job["id"].asString
        app.tap("Call HR")
        app.waitFor("Calling HR")
        // Call HR must store an application row for this job that has a callJob field.
        app.await { stored("jobApps").any { it.asJsonObject["jobId"].asString == id && it.asJsonObject.has("callJob") } }
        app.tap("Cancel")
        app.tap("Report")
        app.waitFor("Fake job")
        app.tap("Fake job")
        app.tap("Report Abuse")
        app.waitFor("Do you want to report this job?")
        app.tap("OK")
        app.await { stored("reports").any { it.asJsonObject["jobId"].asString == id } }
        // The last report stored for this job is expected to carry reportReasonId 2101 after "Fake
        // job" is chosen.
        assertEquals(2101, stored("reports").last { it.asJsonObject["jobId"].asString == id }.asJsonObject["reportReasonId"].asInt)
    }

    @Test
    fun e2GovernmentJobAppliesThroughItsLinkAndShares() {
        val phone = "9100000203"
        val (app, job) = openFirst(phone, "All Government Jobs", "jobs?jobPostingTypeId=119&page=0&size=20")
        assertEquals("GovernmentJobDescriptionScreen", app.route)
        app.tap("View Job")
        // Tapping View Job must lead the backend to record this job as applied.
        app.await { applied(phone, job["id"].asString) }
        app.tap("Share")
        // Share starts a chooser whose wrapped intent carries the job title in EXTRA_TEXT.
        val share = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(job["jobTitle"].asString))
    }

    @Test
    fun e3WalkInJobShowsTheInterviewAndApplies() {
        val phone = "9100000204"
        val (app, job) = openFirst(phone, "All Walk-in Jobs", "jobs?jobPostingTypeId=9732&page=0&size=20")
        assertEquals("WalkInJObDescriptionScreen", app.route)
        // The interview location is read from the job's walkInInterviewDescription and must show
        // on the screen.
        val interview = job["walkInInterviewDescription"].asJsonObject
        app.waitFor(interview["interviewLocation"].asString)
        app.tap("More Information")
        // Tapping More Information must lead the backend to record an application for this job.
        runCatching { app.await { applied(phone, job["id"].asString) } }.onFailure { throw AssertionError("${app.jobs.errorMessage} ${stored("jobApps")}", it) }
    }

    @Test
    fun e4MyApplicationsListsTheAppliedJobAndOpensItsDetail() {
        val phone = "9100000205"
        com.obsaza.user.support.Backend.signIn(phone)
        // Applies through the API before the app starts, so My Applied Jobs has the PRIVATE job to
        // list.
        api(phone, "POST", "job-applications", """{"jobId":"$PRIVATE","applyJob":"Y"}""")
        val app = startAt(phone)
        app.go("SettingScreen")
        app.tap("My Applied Jobs")
        assertEquals("AppliedJobScreen", app.route)
        runCatching { app.waitFor("Site Electrician") }.onFailure {
            // On a timeout, the failure message is the repository's own result for page 0, size
            // 20, for this candidate.
            throw AssertionError(runCatching { runBlocking { app.jobs.jobRepository.getAppliedJobs(app.jobs.candidateId, 0, 20) } }.toString(), it)
        }
        app.tap("View Details")
        assertEquals("AppliedJobDetailScreen", app.route)
        app.waitFor("Site Electrician")
    }
}
