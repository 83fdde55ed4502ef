/*
 * Retrofit declarations for the job side of the app: paged and text-searched listings, job detail
 * and recommendations, applications, reports, app review, and the master lists, banners and videos
 * shown with them. Only getJobs and the search call return Response, so their callers check the
 * HTTP status themselves; the other calls return the parsed body and throw on a non-success
 * status.
 */
package com.obsaza.user.data.network.job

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

import java.util.UUID

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface JobService {

    /**
     * Retrofit drops a null tradeId from the query, leaving only page and size.
     */
    @GET("jobs")
    suspend fun getJobs(
        @Query("page") pageNumber: Int,
        @Query("size") size: Int,
        @Query("tradeId") tradeId: Int?,
    ): Response<JobListResponse>

    /**
     * Every parameter is nullable, and any null one, page and size included, is omitted from the
     * query string.
     */
    @GET("all-jobs/search")
    suspend fun getAutoSearchOfJobByCompanyNameJobTradeJobTitleEducationJobLocationJobState(
        @Query("candidateId") candidateId: UUID?,
        @Query("searchText") searchText: String?,
        @Query("page") pageNumber: Int?,
        @Query("size") size: Int?,
    ): Response<JobListResponse>

    @GET("jobs/{jobId}")
    suspend fun getJobByJobId(@Path("jobId")jobId: UUID): Job

    /**
     * Typed Any, so callers get no model back; createJobReport below is the same.
     */
    @POST("candidate/app-review")
    suspend fun createAppRating(@Body appRating: AppRating): Any

    @POST("job/report")
    suspend fun createJobReport(@Body jobReport: JobReport): Any

    @GET("candidate/{candidateId}/app-review-eligibility")
    suspend fun getAppReviewStatus(@Path("candidateId")candidateId: UUID?): AppReviewStatus


    @POST("job-applications")
    suspend fun createJobApplication(@Body jobApplication: JobApplication): JobApplicationResponse

    /**
     * candidateId may be null, in which case only jobId is sent.
     */
    @GET("jobs/applied-job")
    suspend fun getAppliedJobStatus(@Query("jobId") jobId: UUID,@Query("candidateId") candidateId: UUID?): JobAppliedStatus

    /**
     * The candidate id goes under the query key candidate, not candidateId as elsewhere.
     */
    @GET("v2/jobs")
    suspend fun getAppliedJobs(@Query("candidate") candidateId: UUID?, @Query("page") pageNumber: Int,@Query("size") size: Int): AppliedJobListResponse

    @GET("jobs/search/suggestion")
    suspend fun getSuggestion(
        @Query("searchText") searchText: String,
    ): List<String>

    @GET("jobs/{jobId}/employer-jobs")
    suspend fun getMoreJobsRecommendation(
        @Path("jobId")jobId: UUID,
    ): List<Job>


    @GET("jobs/search/recommendation")
    suspend fun getSimilarJobsRecommendation(
        @Query("jobId") jobId: UUID,
    ): List<Job>


    /**
     * sort and masterTypeId are fixed in the path, so every call fetches the same master list.
     */
    @GET("master?sort=true&masterTypeId=21")
    suspend fun getJobReportMaster(): List<Master>

    /**
     * Same path as WalkInJobService.getwalkinJobList, but it sends no paging parameters and
     * expects a bare list.
     */
    @GET("public/walk-in/jobs")
    suspend fun getwalkinJobList(): List<WalkinJob>

    @GET("public/image-slider")
    suspend fun getBannerImage(): List<ImageSlider>

    @GET("master/trade?type=job")
    suspend fun getTradeList(): List<Master>

    @GET("master/trade?type=government_job")
    suspend fun getGovtJobTradeList(): List<Master>

    @GET("public/on-boarding/video")
    suspend fun getOnBoardingVideo(): List<OnBoardingVideo>


    @GET("public/help-section/video")
    suspend fun getHelpVideos():List<OnBoardingVideo>

}
