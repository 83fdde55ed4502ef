package com.obsaza.user.ui.screens.governmentjob

import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import java.util.UUID
import kotlinx.coroutines.coroutineScope

suspend fun submitGovernmentJobApplication(
    governmentJobViewModel: GovernmentJobViewModel,
    dataStoreViewModel: DataStoreViewModel,
    id: UUID
) {
    // Returns only after this block and any coroutine launched in this scope finish. The candidate
    // id is read at submit time.
    coroutineScope {
        governmentJobViewModel.createGovernmentJobApplication(
            JobApplication(
                dataStoreViewModel.getCandidateId(),
                id,
                "Y"
            )
        )
    }
}
