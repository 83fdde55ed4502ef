/*
 * Suspend block that submits an application for job id and then reveals the dialog held in
 * showDialog. It builds a JobApplication with applyJob "Y", callJob null and the candidate id read
 * from dataStoreViewModel, then suspends in createJobApplication. The dialog flag is set only
 * after that call returns.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class JobApplyCoroutine(private val jobViewModel: JobViewModel, private val dataStoreViewModel: DataStoreViewModel, private val id: UUID, private val showDialog: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            val message = jobViewModel.run {
                createJobApplication(JobApplication(candidateId= dataStoreViewModel.getCandidateId(), applyJob = "Y", jobId = id, callJob = null))
            }
            // Runs only after createJobApplication returns; a failure (null message) leaves the
            // dialog hidden.
            if (message != null) showDialog.value = true
        }
    }

}
