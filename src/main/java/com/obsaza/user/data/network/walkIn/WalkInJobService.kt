/*
 * Retrofit declarations for walk-in jobs: a paged listing, and a detail call on the same
 * jobs/{jobId} path as JobService that is parsed as WalkinJob.
 */
package com.obsaza.user.data.network.walkIn

import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.data.model.walkIn.WalkinJobListResponse

import java.util.UUID

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WalkInJobService {

    @GET("public/walk-in/jobs")
    suspend fun getwalkinJobList(
        @Query("page") pageNumber: Int,
        @Query("size") size: Int,
        ): WalkinJobListResponse

    @GET("jobs/{jobId}")
    suspend fun getWalkInJobByJobId(@Path("jobId")jobId: UUID?): WalkinJob

}
