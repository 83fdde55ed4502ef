/*
 * Routes a tap on a combined-list job to one of three description screens, chosen by the job's
 * jobPostingTypeId. Connectivity is checked once per tap. Only with a non-null job and a connected
 * network does it store the job in the matching view model and navigate; otherwise it shows a long
 * toast. AllinJobListItem attaches it as the click handler of each row.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast
import androidx.navigation.NavController
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import com.obsaza.user.utils.showMsg

internal class AllinJobListClick(
    private val job: AllinJob?,
    private val connectivityManager: ConnectivityManager,
    private val walkInJobViewModel: WalkInJobViewModel,
    private val navController: NavController,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val jobViewModel: JobViewModel,
    private val context: Context,

    ) : () -> Unit {

    override fun invoke() {
        // Read through a safe call before the null check, but only used inside the branch where
        // job is already known to be non-null.
        val jobType = job?.jobPostingTypeId

        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = ((activeNetwork != null) && (activeNetwork.isConnected))

        if (job != null && isConnected) {
            // Each branch updates its own view model before navigating. Any id not listed, for
            // example 5, falls to else and opens the regular job description.
            when (jobType) {
                // walk-in job posting type
                9732 -> {
                    walkInJobViewModel.allTypeWalkInJobsJob(job)
                    navController.navigate(NavigationItems.WalkInJObDescriptionScreen.route)
                }

                // government job posting type
                119 -> {
                    governmentJobViewModel.allTypeToGovernmentJobByJob(job)
                    navController.navigate(NavigationItems.GovernmentJobDescriptionScreen.route)
                }

                else -> {
                    jobViewModel.allTypeJobsJob(job)
                    navController.navigate(NavigationItems.JobDescriptionScreen.route)
                }
            }
        } else {
            showMsg(
                context = context, msg = "No internet connection ", Toast.LENGTH_LONG
            )
        }
    }
}
