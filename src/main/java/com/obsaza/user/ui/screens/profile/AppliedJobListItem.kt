/*
 * Renders one applied job as a clickable surface inside a lazy list. A click checks the active
 * network. Only when a job is present and a connection exists does it load that job into the view
 * model and navigate to the detail screen. Otherwise it shows a long toast.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.AppliedJob
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.utils.showMsg

@Composable
fun LazyItemScope.AppliedJobListItem(
    job: AppliedJob?,
    connectivityManager: ConnectivityManager,
    jobViewModel: JobViewModel,
    navController: NavController,
    context: Context,
) {
    Surface(modifier = Modifier.clickable {
        // A null active network counts as disconnected, because the null-safe comparison yields
        // false rather than null.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (job != null && isConnected) {
            jobViewModel.getAllAppliedJob(job)
            navController.navigate(NavigationItems.AppliedJobDetailScreen.route)
        } else showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
    }) {
        AppliedJobItem(job, navController, jobViewModel = jobViewModel)
    }
}
