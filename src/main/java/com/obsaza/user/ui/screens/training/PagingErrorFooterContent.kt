package com.obsaza.user.ui.screens.training

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.ui.state.ErrorItem

private class PagingErrorFooterContent(
    private val loadError: LoadState.Error,
    private val items: LazyPagingItems<Course>
) : @Composable LazyItemScope.() -> Unit {
        @Composable
        override fun invoke(scope: LazyItemScope) {
            // Unlike the item variant, there is no fillParentMaxSize, so this row takes its own
            // height rather than the viewport.
            ErrorItem(
                message = loadError.error.localizedMessage!!,
                onClickRetry = PagingRetryFooterAction(items)
            )
        }
    }
