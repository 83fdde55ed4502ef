/*
 * Turns each repository response into a page: content becomes its data, the response's last flag
 * ends loading, and an exception becomes an error result.
 */
package com.obsaza.user.data.repository.career.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obsaza.user.data.model.career.Career
import com.obsaza.user.data.repository.career.CareerRepository

/** Career videos, 20 a page from page 0, until the server marks a page last. */
class CareerSource(
    private val careerRepository: CareerRepository
) : PagingSource<Int, Career>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Career> {
        return try {
            // A null key means the first load, so it starts at page 0.
            val pageNumber = params.key ?: 0
            val response = careerRepository.getYouTubeVideo(pageNumber, 20)
            LoadResult.Page(
                data = response.content,
                prevKey = if (pageNumber == 0) null else pageNumber - 1,
                nextKey = if (response.last) null else pageNumber + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh reloads the anchor's page: a prevKey of 4 gives 5, and the first page, with prevKey
     * null and nextKey 1, gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Career>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
}
