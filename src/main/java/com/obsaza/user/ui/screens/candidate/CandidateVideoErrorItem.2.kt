package com.obsaza.user.ui.screens.candidate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.ui.state.ErrorItem

class CandidateVideoErrorItem(
    private val error: LoadState.Error,
    private val items: LazyPagingItems<CandidateVideo>
) {
    /**
     * Fills the grid cell, and retry re-runs the failed page load. The error must carry a
     * localized message, since a null one throws here.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        ErrorItem(
            message = error.error.localizedMessage!!,
            modifier = Modifier.fillMaxSize(),
            onClickRetry = { items.retry() }
        )
    }
}
