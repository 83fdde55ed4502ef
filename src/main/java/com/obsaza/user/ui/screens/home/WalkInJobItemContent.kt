/*
 * Builds the content for one walk-in job cell in a lazy row: a clickable surface that renders the
 * job only for one posting type. On tap it checks connectivity, then hands the job to the walk-in
 * view model and opens the walk-in description screen.
 */
package com.obsaza.user.ui.screens.home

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
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import com.obsaza.user.utils.showMsg

fun WalkInJobItemContent(
    connectivityManager: ConnectivityManager,
    walkInJobViewModel: WalkInJobViewModel,
    navController: NavController,
    context: Context,
    jobViewModel: JobViewModel,
    governmentJobViewModel: GovernmentJobViewModel
): @Composable LazyItemScope.(Job?) -> Unit = { job ->

    Surface(modifier = Modifier.clickable {
        // Connectivity is read at tap time, and a null active network counts as offline.
        val networkInfo = connectivityManager.activeNetworkInfo
        val isConnected = networkInfo != null && networkInfo.isConnected

        // A null job while online does nothing, and when both checks pass the view model gets the
        // job before navigation starts.
        if (job != null && isConnected) {
            walkInJobViewModel.allWalkInJobsJob(job)
            navController.navigate(NavigationItems.WalkInJObDescriptionScreen.route)
        } else if (!isConnected) {
            showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
        }
    }) {
        // Only walk-in postings are shown in this row
        if (job!=null){
            // Any other posting type, or a null job, leaves the surface empty but still clickable.
            if(job.jobPostingTypeId == 9732){
                JobSearchItem(job,navController,jobViewModel,governmentJobViewModel,walkInJobViewModel)
            }
        }
    }
}
