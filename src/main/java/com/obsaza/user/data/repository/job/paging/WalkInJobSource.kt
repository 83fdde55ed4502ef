/*
 * Pages walk-in job listings into Paging 3 with zero-based integer page keys and 20 items per
 * request. An empty search text loads by trade through getJobs and keeps only the walk-in page.
 * Any other text, null included, goes to the search endpoint and merges walk-in results ahead of
 * regular jobs. Any exception thrown during a load becomes a LoadResult.Error.
 */
package com.obsaza.user.data.repository.job.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.model.job.JobListResponse
import com.obsaza.user.data.repository.job.JobRepository

import java.util.UUID

class WalkInJobSource(
    private val jobRepository: JobRepository,
    private val tradeId:Int?,
    private var searchText: String?,
    private val candidateId:UUID?
): PagingSource<Int, Job>(){
    override fun getRefreshKey(state: PagingState<Int, Job>): Int? {

        // Refresh restarts from the page nearest the anchor: if that page's prevKey is 2 the key
        // is 3, otherwise it is nextKey minus one, and with no anchor it is null, so load starts
        // at page 0.
        return state.anchorPosition?.let { anchorPositive ->
            val anchorPage = state.closestPageToPosition(anchorPositive)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)

        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Job> {
        // A null key, as on the first load, means page 0.
        val page = params.key ?: 0
        return try {
            // Only the exact empty string takes this branch; null differs from "" and goes to the
            // search call.
            val response = if ((searchText == ""))
                jobRepository
                .getJobs(
                    pageNumber = page,
                    size = 20,
                    tradeId = tradeId
                )
            else
                jobRepository.getAutoSearchOfJobByCompanyNameJobTradeJobTitleEducationJobLocationJobState(candidateId,searchText,page,20)

            jobRepository.getSearchResponse(searchText)

            val body: JobListResponse? = response.body()
            if (searchText == "") {
                val walkIn = body?.walkInJobs?.content ?: emptyList()
                val isLast = body?.walkInJobs?.last ?: true
                // The listing ends when the server flags the walk-in page as last or sends no page.
                LoadResult.Page(
                    data = walkIn,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (isLast) null else page + 1
                )

            } else {

                val walkIn = body?.walkInJobs?.content ?: emptyList()
                val job = body?.jobs?.content ?: emptyList()

                // Walk-in jobs come first, then regular jobs, in one list.
                val combined = mutableListOf<Job>()
                combined.addAll(walkIn)
                combined.addAll(job)


                // With 12 walk-in jobs plus 5 regular jobs the page holds 17, under 20, so nextKey
                // is null and paging stops.
                LoadResult.Page(
                    data = combined,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (combined.isEmpty() || combined.size < 20) null else page + 1
                )
            }

        }catch (e:Exception){
            LoadResult.Error(e)
        }
    }
}
