/*
 * Builds the job description destination as a callable object. Invoking it composes
 * JobDescriptionScreen with the job, candidate and data store view models and the controller, then
 * composes JobDetailsTopBar with the controller alone.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.JobDetailsTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobDescriptionScreen
import com.obsaza.user.ui.screens.job.JobViewModel

internal class JobDescriptionDestinationContent(
    private val jobViewModel: JobViewModel,
    private val navController: NavHostController,
    private val candidateViewModel: CandidateViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The back stack entry is not used, so this screen does not read route arguments from this
        // call site.
        JobDescriptionScreen(
            jobViewModel,
            navController,
            candidateViewModel,
            dataStoreViewModel
        )
        JobDetailsTopBar(navController)
    }
}
