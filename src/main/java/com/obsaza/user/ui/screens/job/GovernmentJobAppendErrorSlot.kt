/*
 * Shows an error row with the error text when loading more government jobs fails, and retries the
 * same paging items on tap.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.ui.state.ErrorItem

class GovernmentJobAppendErrorSlot(
    private val e: LoadState.Error,
    private val items: LazyPagingItems<GovernmentJob>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope){
        // Falls back to the exception's description if it has no localized message.
        val str: String =e.error.localizedMessage ?: e.error.toString()
        // No modifier is passed here, unlike the refresh-error slot.
        ErrorItem(
            onClickRetry= {
                items.retry()
            },
            message = str
        )
    }

}
