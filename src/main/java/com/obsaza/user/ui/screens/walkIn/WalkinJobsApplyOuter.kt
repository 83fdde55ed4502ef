/*
 * Runs the apply step inside coroutineScope, so it suspends until that step and any child
 * coroutines complete, and returns nothing.
 */
package com.obsaza.user.ui.screens.walkIn

import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobViewModel

import java.util.UUID

import kotlinx.coroutines.coroutineScope

internal suspend fun walkinJobsApplyOuter(
    jobViewModel: JobViewModel,
    dataStoreViewModel: DataStoreViewModel,
    id: UUID
) {
    coroutineScope {
        walkinJobsApplyInner(jobViewModel, dataStoreViewModel, id)
    }
}
