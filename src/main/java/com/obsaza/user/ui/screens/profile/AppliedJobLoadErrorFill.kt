/*
 * Fills the whole list viewport with an error message and a retry action when a paged applied-job
 * load fails; retry asks the paging items to reload.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.AppliedJob
import com.obsaza.user.ui.state.ErrorItem

@Composable
fun LazyItemScope.AppliedJobLoadErrorFill(
    e: LoadState.Error,
    items: LazyPagingItems<AppliedJob>,
) {
    // Falls back to the exception's toString when it has no localized message.
    ErrorItem(message = e.error.localizedMessage ?: e.error.toString(), modifier = Modifier.fillParentMaxSize()
    ) { items.retry() }
}
