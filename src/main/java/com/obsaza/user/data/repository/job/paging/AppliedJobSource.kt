/*
 * Serves a candidate's applied jobs to Paging in pages of 20, keyed by a zero-based page index
 * that is passed straight to the repository.
 */
package com.obsaza.user.data.repository.job.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obsaza.user.data.model.job.AppliedJob
import com.obsaza.user.data.repository.job.JobRepository
import java.util.UUID

class AppliedJobSource constructor(
    private val jobRepository: JobRepository,
    private val candidateId: UUID?
) : PagingSource<Int, AppliedJob>(){

    override fun getRefreshKey(state: PagingState<Int, AppliedJob>): Int? {
        // Recovers the anchor page's own index from its neighbours: a page loaded with key 3 has
        // prevKey 2, so 2 + 1 gives 3, and the first page has no prevKey, so its nextKey 1 minus 1
        // gives 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AppliedJob> {
        return try {
            val position = params.key ?: 0
            val appliedJobResponse = jobRepository.getAppliedJobs(candidateId, position, 20)
            LoadResult.Page(
                data = appliedJobResponse.content,
                prevKey = if (position == 0) null else position-1,
                nextKey = if (!appliedJobResponse.last) position + 1 else null
            )
        } catch (e: Exception){
            // Repository exceptions become an error result instead of propagating out of load.
            LoadResult.Error(e)
        }
    }
}
