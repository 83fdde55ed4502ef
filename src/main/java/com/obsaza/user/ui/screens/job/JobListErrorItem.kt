/*
 * Shows a paging load error as a job-list error item with no size modifier. Its retry action
 * reloads the paged jobs.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.state.ErrorItem

class JobListErrorItem(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<Job>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Errors without a localized message show their toString text instead.
        ErrorItem(
            message = e.error.localizedMessage ?: e.error.toString(),
            onClickRetry = { items.retry() }
        )
    }
}
