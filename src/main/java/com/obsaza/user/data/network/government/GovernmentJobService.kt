/*
 * Retrofit declarations for government jobs: a paged listing filtered by posting type and optional
 * trade, one job looked up by its UUID, and an application POST. The application goes to the same
 * job-applications path that JobService uses.
 */
package com.obsaza.user.data.network.government

import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.data.model.government.GovernmentJobApplication
import com.obsaza.user.data.model.government.GovernmentJobApplicationResponse
import com.obsaza.user.data.model.government.GovernmentJobListResponse

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GovernmentJobService {
    /**
     * Retrofit omits a null query value, so a null tradeId is left out of the URL while
     * jobPostingTypeId is always sent.
     */
    @GET("jobs")
    suspend fun getGovernmentJobs(
        @Query("page") pageNumber: Int,
        @Query("size") size: Int,
        @Query("jobPostingTypeId") jobPostingTypeId: Int,
        @Query("tradeId") tradeId: Int?,
    ): GovernmentJobListResponse

    @GET("jobs/{jobId}")
    suspend fun getGovtJobByJobId(@Path("jobId")jobId: UUID): GovernmentJob

    @POST("job-applications")
    suspend fun createGovernmentJobsApplication(@Body governmentJobApplication: GovernmentJobApplication): GovernmentJobApplicationResponse

}
