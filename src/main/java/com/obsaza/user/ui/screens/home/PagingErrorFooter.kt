/*
 * Shows a paging load error as a list row whose retry button asks the paged items to retry.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.state.ErrorItem

internal class PagingErrorFooter(
    private val loadError: LoadState.Error,
    private val items: LazyPagingItems<Job>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Falls back to toString when the error has no localized message.
        ErrorItem(message = loadError.error.localizedMessage ?: loadError.error.toString(), onClickRetry = { items.retry() })
    }
}
