package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.ui.state.ErrorItem

/**
 * Footer error row shown after the loaded items. Unlike the full-list error, it has no fill
 * modifier, so it sizes to its content.
 */
internal class AllinJobListFooterError(
    private val loadError: LoadState.Error,
    private val items: LazyPagingItems<AllinJob>
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun LazyItemScope.invoke() {
        ErrorItem(
            message = loadError.error.localizedMessage!!,
            onClickRetry = AllinJobListRetryFooter(
                items = items
            )
        )
    }
}
