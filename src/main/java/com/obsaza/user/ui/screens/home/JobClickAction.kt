/*
 * Click handler for a regular job card, passed as the Surface onClick in JobPagingItem. Each tap
 * checks connectivity again. With a connection and a job, it hands the job to JobViewModel.allJob
 * and then navigates to the job description route, in that order, so the screen opens with the job
 * already set.
 */
package com.obsaza.user.ui.screens.home

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.utils.showMsg

internal class JobClickAction(
    private val connectivityManager: ConnectivityManager,
    private val job: Job?,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val context: Context,
) : () -> Unit
{
    override fun invoke() {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // No active network (a null activeNetworkInfo) counts as offline.
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        // Only a missing connection shows the toast; a null job does nothing.
        if (job != null && isConnected) {
            jobViewModel.allJob(job = job)
            navController.navigate(NavigationItems.JobDescriptionScreen.route)
        } else if (!isConnected) {
            showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
        }
    }
}
