/*
 * Maps a search string to paged jobs. A non-empty string gets a Pager fed by PagerSourceFactory,
 * with pages of 20 and prefetching 20 items ahead. An empty string yields one empty PagingData and
 * no query.
 */
package com.obsaza.user.ui.screens.job

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class OutCachedFlatMapLatest(private val vm: JobViewModel) {

    suspend fun FlowCollector<PagingData<*>>.invoke(
        value: String
    ) {
        coroutineScope { emitAll(
            when {
                value.isNotEmpty() -> Pager(
                    config = PagingConfig(
                        pageSize = 20, prefetchDistance = 20
                    ), pagingSourceFactory = PagerSourceFactory(vm, value)
                ).flow.cachedIn(this)

                else -> flowOf(PagingData.empty<Any>())
            }

        ) }
    }
}
