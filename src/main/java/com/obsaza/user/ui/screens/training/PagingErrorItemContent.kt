/*
 * Shows an error item for a failed course load at the full size of the lazy list, with a retry
 * through PagingRetryAction.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.ui.state.ErrorItem

@Composable
internal fun LazyItemScope.courseListRefreshError(
    error: LoadState.Error,
    lazyCourseItems: LazyPagingItems<Course>,
) {
        // fillParentMaxSize sizes the item to the list's viewport, and the message falls back to
        // the throwable's toString.
        ErrorItem(
            message = error.error.localizedMessage ?: error.error.toString(),
            modifier = Modifier.fillParentMaxSize(),
            onClickRetry = PagingRetryAction(lazyCourseItems)
        )
}
