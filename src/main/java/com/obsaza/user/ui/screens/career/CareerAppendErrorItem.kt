package com.obsaza.user.ui.screens.career

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.career.Career
import com.obsaza.user.ui.state.ErrorItem

@Composable
internal fun CareerListAppendError(
    e : LoadState.Error,
    items: LazyPagingItems<Career>
) {
        // Has no fill modifier, so it sizes to its content, unlike the refresh error item.
        // Uses the error's string form when it has no message.
        ErrorItem(
            message = e.error.localizedMessage ?: e.error.toString(),
            onClickRetry = { items.retry() }
        )
}
