/*
 * Feeds the all-users video list through loadVideoPage, which both video sources share: it runs
 * the given fetch for the key and sets neighbour keys from the page number and the last item.
 */
package com.obsaza.user.data.repository.candidate.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.data.repository.candidate.CandidateRepository

/**
 * Everyone's short videos, 20 a page from page 0. The server answers a plain list, so paging ends
 * on an empty page or on an item marked last_page.
 */
class CandidateVideoSource(
    private val candidateRepository: CandidateRepository
) : PagingSource<Int, CandidateVideo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CandidateVideo> =
        loadVideoPage(params) { pageNumber -> candidateRepository.getCandidateVideo(pageNumber, 20) }

    override fun getRefreshKey(state: PagingState<Int, CandidateVideo>): Int? = videoRefreshKey(state)
}

internal suspend fun loadVideoPage(
    params: PagingSource.LoadParams<Int>,
    fetch: suspend (Int) -> List<CandidateVideo>
): PagingSource.LoadResult<Int, CandidateVideo> = try {
    val pageNumber = params.key ?: 0
    val videos = fetch(pageNumber)
    // Page 3 gives prevKey 2, and page 0 gives none. A null or false last_page on the last item
    // means more pages follow.
    PagingSource.LoadResult.Page(
        data = videos,
        prevKey = if (pageNumber == 0) null else pageNumber - 1,
        nextKey = if (videos.isEmpty() || videos.last().last_page == true) null else pageNumber + 1
    )
} catch (e: Exception) {
    // Any exception becomes an error load state instead of being thrown.
    PagingSource.LoadResult.Error(e)
}

/**
 * A prevKey of 2 gives refresh key 3; a first page with prevKey null and nextKey 1 gives 0.
 */
internal fun videoRefreshKey(state: PagingState<Int, CandidateVideo>): Int? =
    state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
