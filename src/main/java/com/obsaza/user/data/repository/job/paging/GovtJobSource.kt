/*
 * Pages government jobs 20 at a time by page index. An empty search text uses the trade-filtered
 * listing and anything else uses the combined search, but only the governmentJobs section of
 * either response is kept.
 */
package com.obsaza.user.data.repository.job.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.repository.job.JobRepository
import java.util.UUID

class GovtJobSource constructor(
    private val jobRepository: JobRepository,
    private val tradeId: Int?,
    private var searchText: String?,
    private val candidateId: UUID?
) : PagingSource<Int, Job>() {

    /**
     * Returns the anchor page's own index, as prevKey + 1 or else nextKey - 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Job>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Job> {
        try {
            var position = params.key ?: 0
            // Only an exact empty string selects the listing, so a null searchText goes to the
            // search call.
            var response = if (searchText == "") {
                jobRepository.getJobs(position, 20, tradeId)
            } else {
                jobRepository.getAutoSearchOfJobByCompanyNameJobTradeJobTitleEducationJobLocationJobState(
                    candidateId,
                    searchText,
                    position,
                    20
                )
            }

            jobRepository.getSearchResponse(searchText)

            // A missing body or section gives an empty page rather than an error.
            val jobList = response.body()?.governmentJobs?.content ?: emptyList()

            return LoadResult.Page(
                data = jobList,
                prevKey = if (position == 0) null else position-1,
                nextKey = if (searchText == "") {
                    if (response.body()?.governmentJobs?.last == false) position + 1 else null
                } else {
                    if (response.body()?.governmentJobs?.last == true) null else position + 1
                }
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

}
