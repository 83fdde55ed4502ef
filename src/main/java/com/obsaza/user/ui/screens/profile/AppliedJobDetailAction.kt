/*
 * Callable click action that loads the given applied job into the view model, then opens the
 * applied-job detail screen.
 */
package com.obsaza.user.ui.screens.profile

import androidx.navigation.NavController
import com.obsaza.user.data.model.job.AppliedJob
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobViewModel

class AppliedJobDetailAction(
    private val jobViewModel: JobViewModel,
    private val appliedJob: AppliedJob?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // A null job is passed through unchecked.
        jobViewModel.getAllAppliedJob(appliedJob)
        navController.navigate(NavigationItems.AppliedJobDetailScreen.route)
    }
}
