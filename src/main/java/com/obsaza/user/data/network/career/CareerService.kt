/*
 * Retrofit declaration that fetches one page of YouTube video listings from the video endpoint.
 */
package com.obsaza.user.data.network.career

import com.obsaza.user.data.model.career.YouTubeListResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface CareerService {

    @GET("video")
    suspend fun getYouTubeVideo(
        @Query("page") pageNumber: Int,
        @Query("size") size: Int
    ): YouTubeListResponse

}
