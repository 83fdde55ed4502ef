/*
 * Shows a full-size error row when the first load or a refresh of the government job list fails.
 * Tapping retry asks the same paging items to load again.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.ui.state.ErrorItem

class GovernmentJobRefreshErrorSlot(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<GovernmentJob>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope){
        // Uses the error's localized message, or its description when it has none.
        val str: String =e.error.localizedMessage ?: e.error.toString()
        ErrorItem(
            onClickRetry= {
                items.retry()

            },
            message = str,
            modifier = with(scope) { Modifier.fillParentMaxSize() }
        )

    }

}
