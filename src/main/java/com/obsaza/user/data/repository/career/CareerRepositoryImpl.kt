/*
 * Passes each page request straight to CareerService, without caching or mapping, so service
 * exceptions reach the caller.
 */
package com.obsaza.user.data.repository.career

import com.obsaza.user.data.model.career.YouTubeListResponse
import com.obsaza.user.data.network.career.CareerService
import javax.inject.Inject

class CareerRepositoryImpl @Inject constructor(
    private val careerService: CareerService
) : CareerRepository {
    override suspend fun getYouTubeVideo(pageNumber: Int, size: Int): YouTubeListResponse =
        careerService.getYouTubeVideo(pageNumber, size)
}
