/*
 * Callback that asks the paged job list to retry a failed load. It can be used wherever a () ->
 * Unit is expected.
 */
package com.obsaza.user.ui.screens.home

import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.Job

internal class RetryAction(
    private val lazyJobItems: LazyPagingItems<Job>,
): () -> Unit
{
    override fun invoke() {
        lazyJobItems.retry()
    }
}
