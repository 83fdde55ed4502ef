package com.obsaza.user.jobs

import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingSource
import com.obsaza.user.data.repository.job.paging.JobSource
import com.obsaza.user.ui.screens.job.JobViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the job screens rest on: paging ends on the last page, who may apply, and the applied state. */
@RunWith(RobolectricTestRunner::class)
class JobRulesTest {
    @Test
    fun pagingGoesOnUntilTheServerSaysLastAndSearchEndsOnAShortPage() {
        val app = startAt("9100000301")
        val repo = ViewModelProvider(app.activity)[JobViewModel::class.java].jobRepository
        val trades = JobSource(repo, null, "", null)
        fun load(key: Int, text: String, source: JobSource = JobSource(repo, null, text, null)) = runBlocking {
            source.load(PagingSource.LoadParams.Refresh(key, 20, false)) as PagingSource.LoadResult.Page
        }
        val first = load(0, "", trades)
        assertEquals(20, first.data.size)
        assertEquals(1, first.nextKey)
        // The list's one source asks for the next page within its five-second window: the page waits, the list goes on.
        val last = load(1, "", trades)
        assertEquals(6, last.data.size)
        assertNull(last.nextKey)
        val search = load(0, "Electrician")
        // The three kinds come back merged: an electrician's search finds the government Wireman too.
        assertTrue(search.data.map { it.jobTitle }.toString(), search.data.any { it.jobTitle == "Wireman" } && search.data.any { it.jobTitle == "Site Electrician" })
        assertNull(search.nextKey)
    }

    @Test
    fun applyingNeedsANameAndAProfileScoreOfTwentyElseTheCandidateGoesToTheProfile() {
        val app = startAt("9100000302", """{"age":"24","gender":"Female"}""")
        app.tap("Private Jobs")
        app.waitFor("Site Electrician")
        app.tap("Site Electrician", contains = true)
        app.tap("Apply Now")
        app.waitFor("Please complete your profile first")
        app.tap("Profile completed")
        assertEquals("Profile", app.route)
        assertFalse(json(api("9100000302", "GET", "jobs/applied-job?jobId=$PRIVATE"))["appliedJob"].asBoolean)
    }

}
