/*
 * A retry callback that asks the paging items to rerun whichever load last failed.
 */
package com.obsaza.user.ui.screens.training

import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.training.Course

internal class PagingRetryAction(private val items: LazyPagingItems<Course>) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
