/*
 * Opens the government job description for an entry from the combined job list, but only when the
 * device reports a connected network. The object is used wherever a () -> Unit is expected, so
 * invoke runs on each tap. It hands the job to GovernmentJobViewModel first and navigates second.
 * Otherwise it shows a long toast.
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
import com.obsaza.user.utils.showMsg

internal class AllinJobItemGovernmentClick(
    private val connectivityManager: ConnectivityManager,
    private val job: AllinJob?,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val navController: NavController,
    private val context: Context
) : () -> Unit {

    override fun invoke() {

        // activeNetworkInfo is null when there is no default network, so the null check runs first
        // and isConnected is then false.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = ((activeNetwork != null) && (activeNetwork.isConnected))


        if (job != null && isConnected) {
            governmentJobViewModel.allTypeToGovernmentJobByJob(job)
            navController.navigate(NavigationItems.GovernmentJobDescriptionScreen.route)
        } else {
            showMsg(
                context = context,
                msg = "No internet connection ",
                Toast.LENGTH_LONG
            )
        }

    }
}
