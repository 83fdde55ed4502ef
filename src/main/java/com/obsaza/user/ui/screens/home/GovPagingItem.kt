/*
 * Builds one list cell for a government job: a Surface whose click runs GovClickAction and whose
 * content is GovItemContent. Each invoke makes new action and content objects from the shared
 * dependencies and that cell's job, so a cell keeps no state of its own.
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

internal class GovPagingItem(
    private val connectivityManager: ConnectivityManager,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val navController: NavController,
    private val context: Context,
    private val jobViewModel: JobViewModel,
    private val walkInJobViewModel: WalkInJobViewModel,
) {
    @Composable
    fun invoke(lazyScope: LazyItemScope, job: Job?) {
        // The click covers the whole Surface, so a non-government job gets an empty cell. Tapping
        // that cell still runs GovClickAction for that job.
        Surface(
            Modifier.clickable(
                onClick = GovClickAction(
                    connectivityManager,
                    job,
                    governmentJobViewModel,
                    navController,
                    context
                )
            )
        ) {

            GovItemContent(job, navController, jobViewModel, governmentJobViewModel, walkInJobViewModel).invoke()
        }
    }
}
