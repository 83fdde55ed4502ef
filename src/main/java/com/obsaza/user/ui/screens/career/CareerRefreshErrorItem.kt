package com.obsaza.user.ui.screens.career

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.career.Career
import com.obsaza.user.ui.state.ErrorItem

@Composable
internal fun LazyItemScope.CareerListRefreshError(
    e : LoadState.Error,
    items: LazyPagingItems<Career>
) {
        // Fills the parent list's size, and retry re-runs the failed load. Falls back to the
        // error's description when it carries no message.
        ErrorItem(
            message = e.error.localizedMessage ?: e.error.toString(),
            modifier = Modifier.fillParentMaxSize(),
            onClickRetry = { items.retry() }
        )
}
