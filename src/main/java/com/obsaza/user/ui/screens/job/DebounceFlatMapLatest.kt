/*
 * Streams job pages for a search string by emitting everything from the view model's pager for
 * that string, with EmptyPagingOnStart supplying the first emission.
 */
package com.obsaza.user.ui.screens.job

import androidx.paging.PagingData
import com.obsaza.user.data.model.job.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class DebounceFlatMapLatest(private val vm: JobViewModel) {
    /**
     * This is a member extension, so a caller needs both this object, brought in with with, and a
     * collector as receivers, just as onStart does below.
     */
    suspend fun FlowCollector<PagingData<Job>>.invoke(value: String) {
        // An empty page is emitted before the pager's own pages
        emitAll(
            vm.createPager(value).flow.onStart {
                with(EmptyPagingOnStart()) { invoke() }
            })
    }
}
