/*
 * Picks the app's top-level UI from the user's sign-in state. Signed-out users get a NavHost that
 * starts at the authentication graph and adds two routes that both show HomeScreen. Signed-in
 * users see HomeScreen directly, and it receives the navController. The four view models come from
 * Hilt by default and are shared with every screen built here, along with the uri and jobId. In
 * the signed-in branch, a missing stored candidate id starts candidate sign-up.
 */
package com.obsaza.user.navigation.graphs

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.home.HomeScreen
import com.obsaza.user.ui.screens.job.JobViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun RootNavigationGraph(
    navController: NavHostController,
    uri: Uri?,
    jobId: String?,
    viewModel: AuthViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
    candidateViewModel: CandidateViewModel = hiltViewModel(),
    jobViewModel: JobViewModel = hiltViewModel()
){
    // isUserAuthenticated is called each time this composable runs. The else branch calls it again
    // instead of reusing the first result.
    if (!viewModel.isUserAuthenticated()) {
        NavHost(
            navController = navController,
            startDestination = Graph.AUTHENTICATION)
        {
            authNavGraph(
                navController = navController,
                candidateViewModel = candidateViewModel,
                authViewModel = viewModel,
                jobViewModel = jobViewModel
            )
            composable(route = NavigationItems.SelectTrade.route) {
                HomeScreen(
                    candidateViewModel = candidateViewModel,
                    uri = uri,
                    jobId = jobId,
                    dataStoreViewModel = dataStoreViewModel,
                    viewModel = viewModel
                )
            }
            // SelectTrade and Home render the same HomeScreen. Unlike the signed-in branch,
            // neither passes the navController.
            composable(route = NavigationItems.Home.route) {
                HomeScreen(
                    candidateViewModel = candidateViewModel,
                    uri = uri,
                    jobId = jobId,
                    dataStoreViewModel = dataStoreViewModel,
                    viewModel = viewModel
                )
            }
        }
    }
    else if (viewModel.isUserAuthenticated()){
        HomeScreen(
            candidateViewModel = candidateViewModel,
            uri = uri,
            jobId = jobId,
            dataStoreViewModel = dataStoreViewModel,
            viewModel = viewModel,
            navController = navController
        )

        // No stored candidate id yet: register the candidate once
        if (dataStoreViewModel.getCandidateId() == null){
            // Keyed on Unit, the effect starts once while this branch stays in composition, not on
            // every recomposition. Leaving and re-entering the branch, or the id still being null
            // then, would start it again.
            LaunchedEffect(key1 = Unit){
                withContext(Dispatchers.Main){
                    viewModel.candidateSignUp()
                }
            }
        }
    }
}
