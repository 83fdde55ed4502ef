/*
 * Supplies one page of career videos for a page number and size.
 */
package com.obsaza.user.data.repository.career

import com.obsaza.user.data.model.career.YouTubeListResponse

interface CareerRepository {
    suspend fun getYouTubeVideo(pageNumber: Int, size: Int): YouTubeListResponse
}
