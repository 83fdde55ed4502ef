/*
 * Builds an application marked "Y" for the stored candidate and the given job id. It submits the
 * application through JobViewModel and returns that call's String? result.
 */
package com.obsaza.user.ui.screens.walkIn

import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobViewModel

import java.util.UUID

internal suspend fun walkinJobsApplyInner(
    jobViewModel: JobViewModel,
    dataStoreViewModel: DataStoreViewModel,
    id: UUID
): String? {
    val jobApplication = JobApplication(
        candidateId = dataStoreViewModel.getCandidateId(),
        jobId = id,
        applyJob = "Y"
    )
    // The result comes back unchanged.
    return jobViewModel.createJobApplication(jobApplication)
}
