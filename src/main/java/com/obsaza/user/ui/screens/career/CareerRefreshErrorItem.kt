package com.obsaza.user.ui.screens.career

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.career.Career
import com.obsaza.user.ui.state.ErrorItem

internal class CareerRefreshErrorItem(
    private val e : LoadState.Error,
    private val items: LazyPagingItems<Career>
) : @Composable LazyItemScope.() -> Unit
{
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Fills the parent list's size, and retry re-runs the failed load. Requires the error to
        // carry a message.
        ErrorItem(
            message = e.error.localizedMessage!!,
            modifier = with(scope) { Modifier.fillParentMaxSize() },
            onClickRetry = { items.retry() }
        )
    }

}
