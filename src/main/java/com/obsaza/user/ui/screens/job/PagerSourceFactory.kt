/*
 * Paging needs a new source after each invalidation, so every invoke builds a fresh JobSource from
 * the view model's repository and ids plus the fixed string.
 */
package com.obsaza.user.ui.screens.job

import androidx.paging.PagingSource
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.repository.job.paging.JobSource

internal class PagerSourceFactory(private val vm: JobViewModel, private val value: String) :
    () -> PagingSource<Int, Job> {
    override fun invoke(): PagingSource<Int, Job> =
        JobSource(vm.jobRepository, vm.tradeId, value, vm.candidateId)
}
