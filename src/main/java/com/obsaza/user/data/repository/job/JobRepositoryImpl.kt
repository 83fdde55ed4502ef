/*
 * Implements JobRepository by forwarding nearly every call to JobService, so network and HTTP
 * errors reach callers unchanged. The exception is getJobByJobId, which catches them and returns
 * null. Three Compose state fields hold the last lookup error, a job status code and search text.
 * The paired overloads write and read the last two, and because these fields are snapshot state,
 * composables that read them recompose when they change.
 */
package com.obsaza.user.data.repository.job

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obsaza.user.data.model.job.AppRating
import com.obsaza.user.data.model.job.AppReviewStatus
import com.obsaza.user.data.model.job.AppliedJobListResponse
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.data.model.job.JobAppliedStatus
import com.obsaza.user.data.model.job.JobListResponse
import com.obsaza.user.data.model.job.JobReport
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.network.job.JobService
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

class JobRepositoryImpl @Inject constructor(
    private val jobService: JobService
): JobRepository {
    /**
     * Starts empty and is written only by getJobByJobId when it fails; a later success does not
     * clear it, so it keeps the last failure's message.
     */
    var errorMessage: String by mutableStateOf("")
    /**
     * Starts at 0, not null, so a read before any store returns 0.
     */
    var jobStatusCode: Int? by mutableStateOf(0)
    /**
     * Stays empty until getSearchResponse(searchString) runs; a null argument is stored as an
     * empty string.
     */
    var jobSearchText: String by mutableStateOf("")

    override suspend fun getJobs(pageNumber: Int, size: Int, tradeId: Int?): Response<JobListResponse> = jobService.getJobs(pageNumber = pageNumber, size = size, tradeId = tradeId)

    override suspend fun createJobApplication(jobApplication: JobApplication) = jobService.createJobApplication(jobApplication)

    override suspend fun getBannerImage() = jobService.getBannerImage()

    override suspend fun getOnBoardingVideo() = jobService.getOnBoardingVideo()

    override suspend fun getHelpVideos() = jobService.getHelpVideos()

    override suspend fun getTradeList() = jobService.getTradeList()

    override suspend fun getwalkinJobList() = jobService.getwalkinJobList()

    override suspend fun getGovtJobTradeList() = jobService.getGovtJobTradeList()

    override suspend fun getSuggestion(text: String) = jobService.getSuggestion(text)
    override suspend fun getSimilarJobsRecommendation(jobId: UUID): List<Job> = jobService.getSimilarJobsRecommendation(jobId = jobId)

    override suspend fun getMoreJobsRecommendation(jobId: UUID): List<Job> = jobService.getMoreJobsRecommendation(jobId = jobId)

    /**
     * Prints a fixed text to standard output, not the id, then forwards the call; failures
     * propagate to the caller.
     */
    override suspend fun getAppliedJobs(candidateId: UUID?, pageNumber: Int, size: Int): AppliedJobListResponse {
        println("jobService.getAppliedJobs(candidateId)")
        return jobService.getAppliedJobs(candidateId = candidateId,pageNumber = pageNumber, size =  size)
    }

    override suspend fun getJobReportMaster(): List<Master> = jobService.getJobReportMaster()

    override suspend fun createJobReport(jobReport: JobReport): Any = jobService.createJobReport(jobReport)
    override suspend fun createAppRating(appRating: AppRating): Any = jobService.createAppRating(appRating)

    override suspend fun getAppliedJobStatus(jobId: UUID, candidateId: UUID?): JobAppliedStatus = jobService.getAppliedJobStatus(jobId = jobId, candidateId = candidateId)
    override suspend fun getAutoSearchOfJobByCompanyNameJobTradeJobTitleEducationJobLocationJobState(
        candidateId: UUID?,
        searchText: String?,
        pageNumber: Int?,
        size: Int?
    ): Response<JobListResponse> {
        // A null search text, page or size is forwarded as-is to the service.
        return  jobService.getAutoSearchOfJobByCompanyNameJobTradeJobTitleEducationJobLocationJobState(
            candidateId = candidateId, searchText = searchText, pageNumber = pageNumber, size = size
        )
    }

    // Stores the given status code; read back by the no-argument overload.
    override suspend fun getJobResponseStatusCode(statusCode: Int?) {
        // Null is accepted and replaces the initial 0, so the getter can then return null.
        jobStatusCode = statusCode
    }

    override fun getJobResponseStatusCode(): Int? {
        return jobStatusCode
    }
    // Stores the given search text; read back by the no-argument overload.
    override suspend fun getSearchResponse(searchString: String?){

        // Mapping null to an empty string keeps the String getter non-null: storing null and then
        // reading back gives an empty string.
        jobSearchText = searchString ?: ""

    }

    override fun getSearchResponse(): String {
        return jobSearchText
    }

    // On failure the message is kept in errorMessage and null is returned.
    override suspend fun getJobByJobId(jobId: UUID): Job? {
        try {
            return jobService.getJobByJobId(jobId = jobId)
        } catch (e: IOException) {
            // message.toString() turns a missing message into the text "null" rather than failing.
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: CancellationException) {
            // This catch comes before the generic Exception catch, so coroutine cancellation
            // propagates instead of being recorded as an error and turned into null.
            throw e
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        // Reached only after one of the recorded failures.
        return null
    }

    override suspend fun getAppReviewStatus(candidateId: UUID?): AppReviewStatus {
        // There is no error handling here; exceptions from the service reach the caller.
        return  jobService.getAppReviewStatus(candidateId = candidateId)
    }

}
