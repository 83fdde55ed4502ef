/*
 * Click handler that opens a job's description screen. With a non-null job and an active
 * connection, it passes the job to JobViewModel and then navigates; otherwise it shows a message.
 */
package com.obsaza.user.ui.screens.home

import android.content.Context
import android.net.ConnectivityManager

import androidx.navigation.NavController

import com.obsaza.user.data.model.job.Job
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.utils.showMsg

private class OpenJobDescriptionClick(private val connectivityManager: ConnectivityManager, private val job: Job?, private val jobViewModel: JobViewModel, private val navController: NavController, private val context: Context):()->Unit {
    override fun invoke() {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // When there is no active network and the info is null, this counts as disconnected.
        val isConnected = activeNetworkInfo?.isConnected ?: false
        if (job != null && isConnected) {
            jobViewModel.allJob(job)
            navController.navigate(NavigationItems.JobDescriptionScreen.route)
        } else {
            showMsg(context, "No internet connection ", 1)
        }
    }
}
