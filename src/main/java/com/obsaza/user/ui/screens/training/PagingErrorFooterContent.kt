/*
 * Shows an error item for a failed course paging load. Its retry button reruns the failed load
 * through PagingRetryFooterAction.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.ui.state.ErrorItem

@Composable
internal fun courseListAppendError(
    error: LoadState.Error,
    lazyCourseItems: LazyPagingItems<Course>
) {
            // Uses the throwable's toString when it has no localized message.
            ErrorItem(
                message = error.error.localizedMessage ?: error.error.toString(),
                onClickRetry = PagingRetryFooterAction(lazyCourseItems)
            )
}
