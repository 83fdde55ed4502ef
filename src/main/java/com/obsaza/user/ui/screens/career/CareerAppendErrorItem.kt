package com.obsaza.user.ui.screens.career

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.career.Career
import com.obsaza.user.ui.state.ErrorItem

internal class CareerAppendErrorItem(
    private val e : LoadState.Error,
    private val items: LazyPagingItems<Career>
) : @Composable LazyItemScope.() -> Unit
{
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Has no fill modifier, so it sizes to its content, unlike the refresh error item.
        // Requires a non-null error message.
        ErrorItem(
            message = e.error.localizedMessage!!,
            onClickRetry = { items.retry() }
        )
    }

}
