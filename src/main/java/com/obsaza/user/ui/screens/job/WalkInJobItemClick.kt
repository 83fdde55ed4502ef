/*
 * Handles a tap on a walk-in job. Online with a job present, it hands that job to the view model
 * and then navigates to the description screen. Offline, it shows a long toast instead.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.navigation.NavController
import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import com.obsaza.user.utils.showMsg

class WalkInJobItemClick(
    private val connectivityManager: ConnectivityManager,
    private val job: WalkinJob?,
    private val jobViewModel: WalkInJobViewModel,
    private val navController: NavController,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // The device counts as connected only if an active network exists and reports itself
        // connected.
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected

        // A null job does nothing; otherwise the view model gets the job before navigation starts.
        if (job != null && isConnected) {
            jobViewModel.allWalkInJobs(job)
            navController.navigate(route = NavigationItems.WalkInJObDescriptionScreen.route)
        } else if (!isConnected) {
            context.showMsg("No internet connection ", Toast.LENGTH_LONG)
        }
    }
}
