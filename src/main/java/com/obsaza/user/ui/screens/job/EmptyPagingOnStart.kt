/*
 * Emits a single empty PagingData of jobs into whatever collector it is called on.
 */
package com.obsaza.user.ui.screens.job

import androidx.paging.PagingData
import com.obsaza.user.data.model.job.Job
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyPagingOnStart {
    suspend fun FlowCollector<PagingData<Job>>.invoke() {
        emit(PagingData.empty())
    }
}
