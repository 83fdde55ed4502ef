/*
 * Shows a paging load error as a job-list error item that fills the lazy list parent's full size.
 * Its retry action asks the paged jobs to reload.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.state.ErrorItem

class JobListErrorFillItem(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<Job>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // If the error has no localized message, its toString text is shown instead.
        ErrorItem(
            message = e.error.localizedMessage ?: e.error.toString(),
            modifier = with(scope) { Modifier.fillParentMaxSize() },
            onClickRetry = { items.retry() }
        )
    }
}
