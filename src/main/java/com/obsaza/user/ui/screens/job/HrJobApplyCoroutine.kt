/*
 * Suspend block that records a call request for job id by building a JobApplication with callJob
 * "Y", applyJob null and the candidate id from dataStoreViewModel, then passing it to
 * createJobApplication.
 */
package com.obsaza.user.ui.screens.job

import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class HrJobApplyCoroutine(private val jobViewModel: JobViewModel, private val dataStoreViewModel: DataStoreViewModel, private val id: UUID) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            jobViewModel.apply {
                // Unlike JobApplyCoroutine, the returned value is not checked, so no state changes
                // after the call.
                createJobApplication(JobApplication(candidateId = dataStoreViewModel.getCandidateId(), applyJob= null, jobId = id, callJob = "Y"))
            }
        }
    }

}
