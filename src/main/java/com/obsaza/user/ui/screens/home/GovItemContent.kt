/*
 * Draws a job card body only for government postings, through JobSearchItem with the shared view
 * models. Any other posting type, or a null job, draws nothing and leaves the clickable Surface in
 * GovPagingItem empty.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

internal class GovItemContent(
    private val job: Job?,
    private val navController: NavController,
    private val jobViewModel: JobViewModel,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val walkInJobViewModel: WalkInJobViewModel,
) {
    @Composable
    fun invoke() {
        // Posting type 119 marks government jobs
        if (job?.jobPostingTypeId == 119) {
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
