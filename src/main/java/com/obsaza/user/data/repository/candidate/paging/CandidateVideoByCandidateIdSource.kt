/*
 * Differs from CandidateVideoSource only in the repository call: each load asks for pages of the
 * candidateId fixed at construction, and the shared loadVideoPage and videoRefreshKey decide keys,
 * the end of the list and errors.
 */
package com.obsaza.user.data.repository.candidate.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.data.repository.candidate.CandidateRepository
import java.util.UUID

/** One candidate's own short videos, paged like CandidateVideoSource. */
class CandidateVideoByCandidateIdSource(
    private val candidateRepository: CandidateRepository,
    private val candidateId: UUID
) : PagingSource<Int, CandidateVideo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CandidateVideo> =
        loadVideoPage(params) { pageNumber ->
            candidateRepository.getCandidateVideoByCandidateId(pageNumber, 20, candidateId)
        }

    override fun getRefreshKey(state: PagingState<Int, CandidateVideo>): Int? = videoRefreshKey(state)
}
