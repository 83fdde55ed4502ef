/*
 * Retrofit interface that fetches one page of all job types, with the page number and size sent as
 * query parameters.
 */
package com.obsaza.user.data.network.allTypeJob

import com.obsaza.user.data.model.allTypeJob.AllinJobListResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface AllinJobService {

    @GET("all-jobs")
    suspend fun getAllTypeJobs(
        @Query("page") pageNumber: Int,
        @Query("size") size: Int
    ): AllinJobListResponse
}
