/*
 * Renders a paging load error in a lazy grid cell as an ErrorItem that shows the error's localized
 * message and lets the user retry the paged candidate videos.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.ui.state.ErrorItem

class CandidateVideoErrorItemNoFill(
    private val error: LoadState.Error,
    private val items: LazyPagingItems<CandidateVideo>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        ErrorItem(
            message = error.error.localizedMessage!!,
            onClickRetry = { items.retry() }
        )
    }
}
