/*
 * Opens the walk-in job description for an entry from the combined job list, checked against the
 * live network state on each tap. invoke passes the job to WalkInJobViewModel and then navigates
 * to the walk-in description route. When the condition fails, it shows a long toast instead.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast
import androidx.navigation.NavController
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import com.obsaza.user.utils.showMsg

internal class AllinJobItemWalkInClick(
    private val connectivityManager: ConnectivityManager,
    private val job: AllinJob?,
    private val walkInJobViewModel: WalkInJobViewModel,
    private val navController: NavController,
    private val context: Context
) : () -> Unit {

    override fun invoke() {

        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = ((activeNetwork != null) && (activeNetwork.isConnected))

        // Both conditions must hold, and the view model call comes before navigate so the job is
        // stored before the description route opens.
        if (job != null && isConnected) {
            walkInJobViewModel.allTypeWalkInJobsJob(job)
            navController.navigate(NavigationItems.WalkInJObDescriptionScreen.route)
        } else {
            showMsg(
                context = context,
                msg = "No internet connection ",
                Toast.LENGTH_LONG
            )
        }
    }
}
