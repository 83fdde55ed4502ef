/*
 * Shows a paging load failure through ErrorItem stretched over all the space its container gives
 * it, with retry calling retry on the LazyPagingItems that reported the error.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.ui.state.ErrorItem

class CandidateVideoFullErrorItem(
    private val error: LoadState.Error,
    private val items: LazyPagingItems<CandidateVideo>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Falls back to the exception's description if it has no localized message.
        ErrorItem(
            message = error.error.localizedMessage ?: error.error.toString(),
            modifier = Modifier.fillMaxSize(),
            onClickRetry = { items.retry() }
        )
    }
}
