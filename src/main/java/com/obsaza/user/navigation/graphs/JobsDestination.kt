/*
 * Composes the jobs screen from seven view models plus the navigation controller, then the jobs
 * top bar, then BackPressSample. The top bar receives the very same job and data store view model
 * instances as the screen, so state either one changes is seen by the other. All eight
 * dependencies are fixed at construction and reused on every recomposition.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.JobsTopBar
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.job.JobsScreen
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

class JobsDestination(
    private val navController: NavHostController,
    private val jobViewModel: JobViewModel,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel,
    private val walkInJobViewModel: WalkInJobViewModel,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val allinJobViewModel: AllinJobViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        JobsScreen(
            navController,
            jobViewModel,
            profileViewModel,
            candidateViewModel,
            walkInJobViewModel,
            governmentJobViewModel,
            allinJobViewModel,
            dataStoreViewModel
        )
        JobsTopBar(navController, jobViewModel, dataStoreViewModel)
        // BackPressSample has no import, so it comes from this same package; it is composed last
        // and gets only the controller.
        BackPressSample(navController)
    }
}
