/*
 * Opens the regular job description for an entry from the combined job list when the device has a
 * connected network. As a () -> Unit click handler, invoke reads the connection state on every
 * tap. It gives the job to JobViewModel and then navigates to JobDescriptionScreen.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast
import androidx.navigation.NavController
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.showMsg

internal class AllinJobItemJobClick(
    private val connectivityManager: ConnectivityManager,
    private val job: AllinJob?,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val context: Context
) : () -> Unit {

    override fun invoke() {

        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A missing active network counts as offline, so isConnected is false and only the toast
        // branch can run.
        val isConnected: Boolean = ((activeNetwork != null) && (activeNetwork.isConnected))

        // This needs both a non-null job and a connected network. Offline, the message is shown;
        // a null job does nothing.
        if (job != null && isConnected) {
            // The view model is updated before navigate, so the job is already set when the new
            // route is pushed.
            jobViewModel.allTypeJobsJob(job)
            navController.navigate(NavigationItems.JobDescriptionScreen.route)
        } else if (!isConnected) {
            showMsg(
                context = context,
                msg = "No internet connection ",
                Toast.LENGTH_LONG
            )
        }
    }
}
