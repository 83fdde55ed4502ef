/*
 * Retry handler for the list's footer error; invoking it asks the paging items to retry failed
 * loads.
 */
package com.obsaza.user.ui.screens.job

import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.allTypeJob.AllinJob

internal class AllinJobListRetryFooter(
    private val items: LazyPagingItems<AllinJob>
) : () -> Unit {

    override fun invoke() {
        items.retry()
    }
}
