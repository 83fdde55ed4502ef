/*
 * Renders one job row in a lazy list and handles taps on it. Each tap reads the current network
 * state from the connectivity manager. With a non-null job and a connection, it hands the job to
 * the view model and then navigates to the job description screen. In every other case, including
 * a null job, it shows a short message instead.
 */
package com.obsaza.user.ui.screens.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobItem
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.utils.showMsg

internal class JobListItem(
    private val connectivityManager: ConnectivityManager,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val context: Context
) {
    companion object {
        /**
         * The text keeps its trailing space as shown to the user.
         */
        private const val NO_INTERNET_MESSAGE = "No internet connection "
    }

    @Composable
    operator fun LazyItemScope.invoke(job: Job?) {
        Surface(
            modifier = Modifier.clickable(onClick = {
                val activeNetwork = connectivityManager.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (job != null && isConnected) {
                    // Runs before navigate, so the view model already holds the tapped job when
                    // the route changes.
                    jobViewModel.allJob(job)
                    navController.navigate(NavigationItems.JobDescriptionScreen.route)
                } else {
                    context.showMsg(NO_INTERNET_MESSAGE, 1)
                }
            })
        ) {
            // A null job still gets a clickable surface, but with no row content inside it.
            if (job != null) {
                JobItem(
                    job = job,
                    navController = navController,
                    jobViewModel = jobViewModel
                )
            }
        }
    }
}
