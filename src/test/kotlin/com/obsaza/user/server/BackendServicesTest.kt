/*
 * Exercises the app's job, course, candidate, video and master repositories over HTTP against the
 * local BackendServer, through the OkHttp client and AuthInterceptor that AppModule builds. Each
 * test instance signs in a new random phone, starts MainActivity with AppDriver for its context,
 * and signs the candidate up before the test body runs. Assertions read results back through the
 * same repositories, the shared client or Room, so they check what the server kept in memory.
 */
package com.obsaza.user.server

import android.net.Uri
import com.obsaza.user.AuthInterceptor
import com.obsaza.user.data.local.repository.master.MasterLocalRepositoryImpl
import com.obsaza.user.data.model.candiate.CandidateVideoInteraction
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.data.repository.auth.AuthRepositoryImpl
import com.obsaza.user.data.repository.candidate.CandidateRepositoryImpl
import com.obsaza.user.data.repository.course.CourseRepositoryImpl
import com.obsaza.user.data.repository.datastore.DataStoreRepositoryImpl
import com.obsaza.user.data.repository.job.JobRepositoryImpl
import com.obsaza.user.data.local.di.DaoModule
import com.obsaza.user.di.AppModule
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each service group against the backend stand-in, through the app's Retrofit, interceptor and repositories as AppModule builds them. */
@RunWith(RobolectricTestRunner::class)
class BackendServicesTest {
    /**
     * Signing in comes before AppDriver so MainActivity starts with a Firebase user; 9 plus nine
     * random digits makes a new 10-digit phone, so the server creates a new user and candidate for
     * each test instance.
     */
    private val app = Backend.signIn("9${(100000000..999999999).random()}").let { AppDriver() }
    private val client = AppModule.provideOkHttpClient(AuthInterceptor(AuthRepositoryImpl(AppModule.providesFirebaseAuth(), app.activity)))
    private val jobs = JobRepositoryImpl(AppModule.providesJobService(AppModule.providesRetrofit(), client))
    private val candidates = CandidateRepositoryImpl(
        AppModule.providesCandidateService(AppModule.providesRetrofit(), client), app.activity, DataStoreRepositoryImpl(app.activity)
    )
    /**
     * The server's signup finds or creates the account from the signed-in caller, so this result
     * holds the candidateId and userId of the phone signed in above.
     */
    private val candidate = runBlocking { candidates.candidateSignUp("", "")!! }

    @Test
    fun jobsPageToTheLastPageAndSearchMergesTheThreeKinds() = runBlocking {
        var page = 0
        val titles = mutableListOf<String?>()
        while (true) {
            val body = jobs.getJobs(page, 20, null).body()!!
            titles += body.content.map { it.jobTitle }
            // The server's page wrapper sets last once (page + 1) * size reaches the total, so the
            // loop stops with page at the final page's index.
            if (body.last) break
            page++
        }
        // Page 1 being the last page means the list holds 21 to 40 jobs: with 30, page 0 gives
        // last false (20 < 30) and page 1 gives true (40 ≥ 30).
        assertEquals(1, page)
        assertEquals(titles.size, titles.distinct().size)
        // Past the end the slice is empty, and last stays true.
        assertTrue(jobs.getJobs(page + 5, 20, null).body()!!.let { it.content.isEmpty() && it.last })

        // The server keeps a job when each word of the text occurs in its title, company, trade,
        // education, location or the location's state, and it pages each kind separately; each of
        // the three sections must have a match.
        val found = jobs.getAutoSearchOfJobByCompanyNameJobTradeJobTitleEducationJobLocationJobState(candidate.candidateId, "er", 0, 20).body()!!
        assertTrue(found.jobs.content.isNotEmpty() && found.governmentJobs.content.isNotEmpty() && found.walkInJobs.content.isNotEmpty())
    }

    @Test
    fun applyingToAJobOrACourseIsRecordedForTheCandidate() = runBlocking {
        val job = jobs.getJobs(0, 20, null).body()!!.content.first()
        // A new candidate has no application rows, so the status is false until applyJob "Y"
        // creates one.
        assertFalse(jobs.getAppliedJobStatus(job.id!!, candidate.candidateId).appliedJob!!)
        jobs.createJobApplication(JobApplication(candidate.candidateId, job.id, applyJob = "Y"))
        assertTrue(jobs.getAppliedJobStatus(job.id!!, candidate.candidateId).appliedJob!!)

        val courses = CourseRepositoryImpl(AppModule.providesCourseService(AppModule.providesRetrofit(), client))
        val course = courses.getCourses(0, 20, null).body()!!.content.first()
        courses.createCourseApplication(CourseApplication(candidate.candidateId, course.id, applyCourse = "Y"))
        assertTrue(courses.getCourseAppliedStatus(course.id, candidate.candidateId).appliedCourse == true)
    }

    @Test
    fun profileUpdatesEducationExperienceAndPhotoAreStoredAndReadBack() = runBlocking {
        val me = candidates.getCandidate(candidate.userId!!)!!
        // The server copies only the non-null fields of the update, so the name read back is the
        // one sent.
        candidates.updateCandidate(me.copy(name = "Asha", age = "24"))
        assertEquals("Asha", candidates.getCandidate(candidate.userId!!)!!.name)

        val id = candidate.candidateId!!
        val education = candidates.createMultipleEducation(id, EducationModel(passingYear = 2019))!!.candidateEducationId
        // The update must change the row returned under candidateEducationId in place, so one row
        // with 2021 remains.
        candidates.updateMultipleEducation(education, EducationModel(id = education, passingYear = 2021))
        assertEquals(listOf(2021), candidates.getMultipleEducationByCandidateId(id)!!.map { it.passingYear })
        candidates.deleteMultipleEducation(education)
        assertTrue(candidates.getMultipleEducationByCandidateId(id)!!.isEmpty())
        val experience = candidates.createMultipleExperience(id, ExperienceModel(companyName = "Tata"))!!.candidateEducationId!!
        candidates.updateMultipleExperience(experience, ExperienceModel(id = experience, companyName = "Tata Steel"))
        assertEquals(listOf("Tata Steel"), candidates.getMultipleExperienceByCandidateId(id)!!.map { it.companyName })
        candidates.deleteMultipleExperience(experience)
        assertTrue(candidates.getMultipleExperienceByCandidateId(id)!!.isEmpty())

        // The server keeps the uploaded bytes and sets photoVirtualPath to the path it serves them
        // at, so fetching that path through the same client must return these four bytes.
        val photo = File(app.activity.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        candidates.createCandidatePhoto(Uri.fromFile(photo))
        val url = candidates.getCandidate(candidate.userId!!)!!.photoVirtualPath!!
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), client.newCall(Request.Builder().url(url).build()).execute().body!!.bytes())
    }

    @Test
    fun videoInteractionsAreCounted() = runBlocking {
        val video = candidates.getCandidateVideo(0, 20).first()
        val before = candidates.getCandidateVideoByVideoId(video.id!!)!!
        // Both posts update one row for this candidate and video: the second leaves viewed and
        // liked as they were and adds 1 to shared. Counts sum over all rows of a video, so 3 likes
        // and 5 shares before become 4 and 6.
        candidates.createCandidateVideoInteraction(CandidateVideoInteraction(candidate.candidateId, video.id, viewed = true, liked = true))
        candidates.createCandidateVideoInteraction(CandidateVideoInteraction(candidate.candidateId, video.id, shared = 1))
        val after = candidates.getCandidateVideoByVideoId(video.id!!)!!
        assertEquals((before.liked ?: 0) + 1, after.liked)
        assertEquals((before.shared ?: 0) + 1, after.shared)
        assertEquals(true, candidates.getCandidateVideoInteractionByCandidateIdAndCandidateVideoId(candidate.candidateId!!, video.id!!)!!.liked)
    }

    @Test
    fun mastersAreFetchedIntoRoomAndAnUnknownJobIsHandled() = runBlocking {
        val masters = MasterLocalRepositoryImpl(
            DaoModule.providesMasterDao(app.activity.database),
            AppModule.providesProfileService(AppModule.providesRetrofit(), client),
            DataStoreRepositoryImpl(app.activity)
        )
        // The flow may emit an empty list before the fetched masters reach Room, so the first
        // non-empty emission is taken.
        val trades = masters.getLocalMasterTrade()!!.first { it.isNotEmpty() }
        assertTrue(trades.all { it.masterTypeId == 1 })
        assertEquals(trades.map { it.masterName }.sortedBy { it }, trades.map { it.masterName })

        // A random UUID matches no job, so the server answers 404; the repository gives null and
        // keeps the error text.
        assertNull(jobs.getJobByJobId(UUID.randomUUID()))
        assertTrue(jobs.errorMessage.contains("404"))
    }
}
