/*
 * Shows a paging load error across the whole list area, with a retry button that asks the paged
 * items to reload.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.state.ErrorItem

internal class PagingErrorItem(
    private val loadError: LoadState.Error,
    private val items: LazyPagingItems<Job>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ErrorItem(
            message = loadError.error.localizedMessage ?: loadError.error.toString(),
            modifier = Modifier.fillParentMaxSize(),
            onClickRetry = { items.retry() }
        )
    }
}
