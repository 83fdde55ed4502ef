/*
 * Shows a paging load error as a footer row in the job list, with a retry action through
 * AllinJobListRetryFooter.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.ui.state.ErrorItem

@Composable
internal fun LazyItemScope.AllinJobListFooterError(
    loadError: LoadState.Error,
    items: LazyPagingItems<AllinJob>
) {
        // Uses the same message fallback as the full-screen error, but passes no modifier, so
        // ErrorItem's own default sizing applies.
        ErrorItem(
            message = loadError.error.localizedMessage ?: loadError.error.toString(),
            onClickRetry = AllinJobListRetryFooter(
                items = items
            )
        )
    }
