/*
 * Shows an error item with retry for a failed applied-job page load. Unlike the fill variant, it
 * does not stretch to the parent's size.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.AppliedJob
import com.obsaza.user.ui.state.ErrorItem

@Composable
fun LazyItemScope.AppliedJobLoadErrorFooter(
    e: LoadState.Error,
    items: LazyPagingItems<AppliedJob>,
) {
    // Falls back to toString when there is no localized message.
    ErrorItem(message = e.error.localizedMessage ?: e.error.toString()) { items.retry() }
}
