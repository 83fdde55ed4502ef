/*
 * Declares the suspend operations for job listings, banners and videos, trade masters,
 * recommendations, applications, reports, ratings and app review status. The paged listing and
 * search calls return a Retrofit Response so callers can read the HTTP status, while the other
 * calls return parsed bodies. Two overload pairs work as setter and getter: the suspend variant
 * that takes an argument stores a value, and the plain no-argument variant returns it.
 */
package com.obsaza.user.data.repository.job

import com.obsaza.user.data.model.job.AppRating
import com.obsaza.user.data.model.job.AppReviewStatus
import com.obsaza.user.data.model.job.AppliedJobListResponse
import com.obsaza.user.data.model.job.ImageSlider
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.data.model.job.JobApplicationResponse
import com.obsaza.user.data.model.job.JobAppliedStatus
import com.obsaza.user.data.model.job.JobListResponse
import com.obsaza.user.data.model.job.JobReport
import com.obsaza.user.data.model.job.OnBoardingVideo
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.walkIn.WalkinJob
import retrofit2.Response
import java.util.UUID

interface JobRepository {
    /**
     * Returns the raw Response rather than the body, so the caller checks for success and unwraps
     * the JobListResponse itself; tradeId may be null.
     */
    suspend fun getJobs(pageNumber: Int, size: Int, tradeId: Int?): Response<JobListResponse>
    suspend fun createJobApplication(jobApplication: JobApplication): JobApplicationResponse
    suspend fun getBannerImage(): List<ImageSlider>
    suspend fun getOnBoardingVideo(): List<OnBoardingVideo>
    suspend fun getHelpVideos(): List<OnBoardingVideo>
    suspend fun getTradeList(): List<Master>
    suspend fun getGovtJobTradeList(): List<Master>
    suspend fun getwalkinJobList(): List<WalkinJob>
    suspend fun getSuggestion(text: String): List<String>
    suspend fun getSimilarJobsRecommendation(jobId: UUID): List<Job>
    suspend fun getMoreJobsRecommendation(jobId: UUID): List<Job>
    suspend fun getAppliedJobs(candidateId: UUID?, pageNumber: Int, size: Int): AppliedJobListResponse
    suspend fun getJobReportMaster(): List<Master>
    /**
     * These results are typed as Any, so callers get no typed body back from creating a report or
     * a rating.
     */
    suspend fun createJobReport(jobReport: JobReport): Any
    suspend fun createAppRating(appRating: AppRating): Any
    suspend fun getAppliedJobStatus(jobId: java.util.UUID, candidateId: UUID?): JobAppliedStatus
    suspend fun getAutoSearchOfJobByCompanyNameJobTradeJobTitleEducationJobLocationJobState(
        candidateId: UUID?,
        searchText: String?,
        pageNumber: Int?,
        size: Int?
    ): Response<JobListResponse>

    /**
     * Despite its name this returns nothing; it records the code that the overload below reads
     * back.
     */
    suspend fun getJobResponseStatusCode(statusCode: Int? )
    fun getJobResponseStatusCode(): Int?
    suspend fun getSearchResponse(searchString: String?)
    /**
     * Never null, even though the storing overload accepts a null argument.
     */
    fun getSearchResponse(): String
    suspend fun getJobByJobId(jobId: UUID): Job?
    suspend fun getAppReviewStatus(candidateId: UUID?): AppReviewStatus
}
