/*
 * Supplies Paging with government jobs page by page, keyed by zero-based page number. Each load
 * asks the repository for 20 jobs of posting type 119, filtered by the optional trade id, and
 * builds a page whose neighbour keys differ by one. Any exception from the repository becomes a
 * LoadResult.Error.
 */
package com.obsaza.user.data.repository.government.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.data.model.government.GovernmentJobListResponse
import com.obsaza.user.data.repository.government.GovernmentJobRepository

class GovernmentJobSource(
    private val governmentJobRepository: GovernmentJobRepository,
    private val tradeId: Int?
): PagingSource<Int, GovernmentJob>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GovernmentJob> {
        return try {
            // Start refresh at page 0 if undefined.
            val pageNumber = params.key ?: 0
            val size = 20
            val jobPostingTypeId = 119
            val governmentJobListResponse: GovernmentJobListResponse =
                governmentJobRepository.getGovernmentJobs(pageNumber, size , jobPostingTypeId, tradeId)
            if(tradeId != null){
                // Extra request with the trade id as posting type; its result is not used.
                governmentJobRepository.getGovernmentJobs(pageNumber, size , tradeId, tradeId)
            }
            println(governmentJobListResponse.last.toString() + " governmentJobListResponse.content " + governmentJobListResponse)
            LoadResult.Page(
                data = governmentJobListResponse.content,
                prevKey = if (pageNumber == 0) null else pageNumber - 1,
                nextKey = if (!governmentJobListResponse.last ) pageNumber + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GovernmentJob>): Int? {
        // Rebuilds the anchored page's own number from its neighbours: prevKey 2 gives 3, and on
        // page 0 nextKey 1 gives 0; with neither, null makes load start at page 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
