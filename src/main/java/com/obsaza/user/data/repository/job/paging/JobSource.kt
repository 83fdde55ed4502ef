/*
 * Pages jobs 20 at a time by page index and keeps network calls from one source instance at least
 * five seconds apart. An empty search text loads the trade-filtered listing and reads its
 * top-level content. Any other value, null included, runs the combined search and merges its
 * walk-in, regular and government sections into one page. After each call the status code and
 * search text are passed back to the repository.
 */
package com.obsaza.user.data.repository.job.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.repository.job.JobRepository
import java.util.UUID
import kotlinx.coroutines.delay

class JobSource constructor(
    private val jobRepository: JobRepository,
    private val tradeId: Int?,
    private val searchText: String?,
    private val candidateId: UUID?,
) : PagingSource<Int, Job>() {


    /**
     * Starting at zero makes the first elapsed time huge, so the first load never waits.
     */
    private var lastApiCallTimestamp: Long = 0

    override fun getRefreshKey(state: PagingState<Int, Job>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Job> {

        val position = params.key ?: 0

        // Waits out the rest of the window if the last API call was less than 5 seconds ago
        val elapsed = System.currentTimeMillis() - lastApiCallTimestamp
        if (elapsed < 5000) {
            // For example, a call 1,200 ms after the previous one sleeps for 3,800 ms.
            delay(5000 - elapsed)
        }
        return try {
            var response = if (searchText != "") {
                jobRepository.getAutoSearchOfJobByCompanyNameJobTradeJobTitleEducationJobLocationJobState(
                    candidateId,
                    searchText,
                    position,
                    20
                )
            } else {
                jobRepository.getJobs(position, 20, tradeId)
            }
            // The timestamp is set only after a call returns, so a thrown request keeps the old
            // value.
            lastApiCallTimestamp = System.currentTimeMillis()

            jobRepository.getJobResponseStatusCode(response.code())

            jobRepository.getSearchResponse(searchText)

            if (searchText == "") {
                if (!response.isSuccessful) {
                    // Only the listing branch turns a non-success status into an error, while the
                    // search branch builds a page from whatever body is present.
                    return LoadResult.Error(Exception("HTTP ${response.code()}"))
                }
                LoadResult.Page(
                    data = response.body()?.content ?: emptyList<Job>(),
                    prevKey = if (position == 0) null else position - 1,
                    nextKey = if (response.body()?.last != true) position + 1 else null
                )
            } else {
                val jobList = mutableListOf<Job>()
                jobList.addAll(response.body()?.walkInJobs?.content ?: emptyList())
                jobList.addAll(response.body()?.jobs?.content ?: emptyList())
                jobList.addAll(response.body()?.governmentJobs?.content ?: emptyList())

                LoadResult.Page(
                    data = jobList,
                    prevKey = if (position == 0) null else position - 1,
                    nextKey = if (jobList.isNotEmpty() && jobList.size >= 20) position + 1 else null
                )
            }

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
