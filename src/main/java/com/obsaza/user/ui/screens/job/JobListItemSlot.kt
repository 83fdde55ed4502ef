/*
 * Draws one job row in a lazy list inside a clickable surface. On click, it checks the active
 * network. With a job and a connection, it passes the job to the view model and navigates to the
 * job description screen. When offline, it shows a long message.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.showMsg

class JobListItemSlot(
    private val connectivityManager: ConnectivityManager,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, job: Job?){
        // The network check runs inside the click lambda, so it uses the state at tap time rather
        // than at composition.
        Surface(
            modifier = Modifier.clickable(
                onClick =
                {
                    var connected = false
                    val networkInfo = connectivityManager.activeNetworkInfo
                    connected = networkInfo != null && networkInfo.isConnected
                    if (job != null && connected) {
                        jobViewModel.allJob(job)
                        navController.navigate(NavigationItems.JobDescriptionScreen.route)
                    }else if (!connected) {
                        // Reached only when offline; a null job does nothing.
                        showMsg(context,"No internet connection ", Toast.LENGTH_LONG)
                    }
                }
            )
        ) {
            // JobItem gets the nullable job as is, so the row is drawn even when job is null.
            JobItem(
                job = job,
                navController = navController,
                jobViewModel = jobViewModel
            )
        }
    }

}
