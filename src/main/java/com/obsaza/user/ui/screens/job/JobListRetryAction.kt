/*
 * Callback object that asks the given paged job list to retry loading.
 */
package com.obsaza.user.ui.screens.job

import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.Job

class JobListRetryAction(
    private val items: LazyPagingItems<Job>,
) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
