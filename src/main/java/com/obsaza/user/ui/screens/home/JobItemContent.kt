/*
 * Draws the card body for jobs that have no posting type id, through JobSearchItem. Items that
 * have any posting type id draw nothing here, which keeps them apart from the government rows that
 * GovItemContent draws.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

internal class JobItemContent(
    private val job: Job?,
    private val navController: NavController,
    private val jobViewModel: JobViewModel,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val walkInJobViewModel: WalkInJobViewModel,
) {
    @Composable
    fun invoke() {
        // Regular jobs carry no posting type id
        if (job?.jobPostingTypeId == null) {
            JobSearchItem(
                job,
                navController = navController,
                jobViewModel,
                governmentJobViewModel,
                walkInJobViewModel
            )
        }
    }
}
