/*
 * Supplies Paging 3 with jobs, loading 20 per page from the repository under zero-based
 * page-number keys. The keys for neighbouring pages come from the page index and the response's
 * last flag. Refresh keys are rebuilt from those neighbouring keys.
 */
package com.obsaza.user.data.repository.allTypeJob.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.data.repository.allTypeJob.AllinJobRepository

class AllinJobSource (
    private val allinJobRepository: AllinJobRepository
): PagingSource<Int, AllinJob>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AllinJob> {
        return try {
            // The first load has no key, so it starts at page 0.
            val pageNumber = params.key ?: 0
             val allinJobListResponse = allinJobRepository.getAllTypeJobs(pageNumber, 20)
            println("${allinJobListResponse.last} allinJobListResponse.content $allinJobListResponse")
            // For page 2 with last false, prevKey is 1 and nextKey is 3. Page 0 has no previous
            // page, and a page marked last stops further appends.
            LoadResult.Page(
                data = allinJobListResponse.content,
                prevKey = if(pageNumber == 0) null else pageNumber - 1,
                nextKey = if(allinJobListResponse.last) null else pageNumber+1

            )

        } catch (e: Exception) {
            // Any exception from the repository call or from reading the response becomes an error
            // result instead of propagating.
            LoadResult.Error(e)
        }
    }

    /**
     * An anchor in a page whose prevKey is 1 refreshes from page 2. On page 0 prevKey is null, so
     * nextKey 1 minus 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, AllinJob>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition)?.nextKey?.minus(1)
        }
    }

}
