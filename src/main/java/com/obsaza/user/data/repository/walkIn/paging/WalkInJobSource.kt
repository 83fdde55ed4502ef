/*
 * Feeds walk-in jobs to Paging. Each load asks the repository for one zero-based page of 20 items,
 * and the page number plus the response's last flag set the neighbouring keys.
 */
package com.obsaza.user.data.repository.walkIn.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.data.repository.walkIn.WalkInJobRepository

class WalkInJobSource(private val walkInJobRepository: WalkInJobRepository) :
    PagingSource<Int, WalkinJob>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalkinJob> {
        return try {
            val page = params.key ?: 0
            println("governmentJobListResponse.content")
            val response = walkInJobRepository.getwalkinJobList(page, 20)
            // Page 3 gives prevKey 2 and nextKey 4, or no nextKey when last is true.
            LoadResult.Page(
                data = response.content,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (response.last) null else page + 1
            )
        }catch (e:Exception){
            println("$e  +errorFind")
            LoadResult.Error(e)
        }

    }

    override fun getRefreshKey(state: PagingState<Int, WalkinJob>): Int? {
        // Returns the key of the page nearest the anchor, so a prevKey of 2 gives 3; with no
        // anchor the refresh starts again at page 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
