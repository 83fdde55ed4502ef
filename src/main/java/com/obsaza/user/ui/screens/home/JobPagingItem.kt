/*
 * Builds one horizontal-list cell for a regular job: a clickable Surface that runs JobClickAction
 * and draws JobItemContent inside. LazyJobListItems creates one per paged entry. Every invoke
 * builds new action and content objects from the shared dependencies and the entry's job, so
 * nothing is kept between recompositions.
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
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

internal class JobPagingItem(
    private val connectivityManager: ConnectivityManager,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val context: Context,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val walkInJobViewModel: WalkInJobViewModel,
) {
    @Composable
    fun invoke(lazyScope: LazyItemScope, job: Job?) {
        // Because the click covers the whole Surface, a job with a posting type id gets an empty
        // cell. Tapping it still opens the job description.
        Surface(
            Modifier.clickable(
                onClick = JobClickAction(
                    connectivityManager,
                    job,
                    jobViewModel,
                    navController,
                    context
                )
            )
        ) {

            JobItemContent(job, navController, jobViewModel, governmentJobViewModel, walkInJobViewModel).invoke()
        }
    }
}
