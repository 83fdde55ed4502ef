/*
 * Handles a tap on a job card by checking connectivity, handing the job to one of three view
 * models and navigating to the matching description screen. The posting type id picks the path:
 * null goes to the regular job flow, 119 to government jobs, and any other id to walk-in jobs.
 * Each view model receives the job before navigate is called.
 */
package com.obsaza.user.ui.screens.home

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import com.obsaza.user.utils.showMsg

class JobItemClickAction(
    private val connectivityManager: ConnectivityManager,
    private val job: Job?,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val walkInJobViewModel: WalkInJobViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null active network counts as disconnected.
        val isConnected = networkInfo?.isConnected == true
        // A null job shows the same no-internet message as a missing connection.
        if (job == null || !isConnected) {
            context.showMsg("No internet connection ", Toast.LENGTH_LONG)
        } else if (job.jobPostingTypeId == null) {
            jobViewModel.allJob(job)
            navController.navigate(NavigationItems.JobDescriptionScreen.route)

        } else {
            if (job.jobPostingTypeId != null && job.jobPostingTypeId == 119) {
                governmentJobViewModel.allGovernmentJobByJob(job)
                navController.navigate(NavigationItems.GovernmentJobDescriptionScreen.route)
            } else {
                // For example, id 120 lands here and opens the walk-in screen.
                walkInJobViewModel.allWalkInJobsJob(job)
                navController.navigate(NavigationItems.WalkInJObDescriptionScreen.route)
            }
        }
    }

}
