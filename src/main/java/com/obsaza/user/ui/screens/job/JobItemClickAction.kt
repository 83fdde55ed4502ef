/*
 * Click handler for a job row. When a job is present and the active network reports connected, it
 * passes the job to the view model and opens the job description screen.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.showMsg

class JobItemClickAction(
    private val connectivityManager: ConnectivityManager,
    private val job: Job?,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        var connected = false
        // activeNetworkInfo is null when no network is active, and that case counts as not
        // connected.
        val networkInfo = connectivityManager.activeNetworkInfo
        connected = networkInfo != null && networkInfo.isConnected

        // Both conditions must hold. Otherwise the else branch shows the message.
        if (job != null && connected)  {
            jobViewModel.allJob(job = job)
            navController.navigate(NavigationItems.JobDescriptionScreen.route)
        } else {
            showMsg(context = context, msg = "No internet connection ", 1)
        }
    }
}
