/*
 * Builds the home destination as a callable object that holds six dependencies. Invoking it passes
 * all of them to HomeJobScreen, then composes HomeTopBar with the controller and the data store
 * view model, then BackPressSample. The screen and the bar get the same DataStoreViewModel
 * instance, so any state they read from it is shared.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.HomeTopBar
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.home.HomeJobScreen
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel

internal class HomeDestinationContent(
    private val navController: NavHostController,
    private val jobViewModel: JobViewModel,
    private val candidateViewModel: CandidateViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val profileViewModel: ProfileViewModel,
    private val viewModel: AuthViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The arguments are positional, so their order must match the parameter order of
        // HomeJobScreen.
        HomeJobScreen(
            navController,
            jobViewModel,
            candidateViewModel,
            dataStoreViewModel,
            profileViewModel,
            viewModel
        )
        HomeTopBar(navController = navController, dataStoreViewModel = dataStoreViewModel)
        // BackPressSample is composed last and gets only the controller.
        BackPressSample(navController)
    }
}
