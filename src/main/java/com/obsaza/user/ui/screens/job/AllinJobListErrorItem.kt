/*
 * Shows a paging load error as a row that fills the whole list viewport, with a retry action that
 * reloads through AllinJobListRetryError.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.ui.state.ErrorItem

@Composable
internal fun LazyItemScope.AllinJobListErrorItem(
    loadError: LoadState.Error,
    items: LazyPagingItems<AllinJob>
) {
        // localizedMessage may be null, so the throwable's toString is used as the message
        // instead. fillParentMaxSize sizes the row to the lazy list's parent.
        ErrorItem(
            message = loadError.error.localizedMessage ?: loadError.error.toString(),
            modifier = Modifier.fillParentMaxSize(),
            onClickRetry = AllinJobListRetryError(
                items = items
            )
        )
    }
