/*
 * A retry callback with the same body as PagingRetryAction; it reruns the last failed paging load.
 */
package com.obsaza.user.ui.screens.training

import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.training.Course

internal class PagingRetryFooterAction(private val items: LazyPagingItems<Course>) : () -> Unit {
        override fun invoke() {
            items.retry()
        }
    }
