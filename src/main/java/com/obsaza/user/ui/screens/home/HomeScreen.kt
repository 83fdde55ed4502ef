/*
 * Shows the home area as a Scaffold whose body is HomeNavGraph and whose bottom bar shows
 * BottomNavigationBar only while candidateViewModel.bottomBarEnable is true. The bar and the graph
 * share one navController, so bar taps move between the graph's destinations.
 */
package com.obsaza.user.ui.screens.home

import android.net.Uri
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.obsaza.user.navigation.BottomNavigationBar
import com.obsaza.user.navigation.graphs.HomeNavGraph
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

@Composable
fun HomeScreen(
    candidateViewModel: CandidateViewModel,
    uri: Uri?,
    jobId: String?,
    dataStoreViewModel: DataStoreViewModel,
    viewModel: AuthViewModel,
    navController: NavHostController = rememberNavController()
) {

    Scaffold(bottomBar = {
        if (candidateViewModel.bottomBarEnable) {
            BottomNavigationBar(navController = navController)
        }
    }) {
        // uri and jobId pass through unchanged and may be null.
        HomeNavGraph(
            navController = navController,
            candidateViewModel = candidateViewModel,
            uri = uri,
            jobId = jobId,
            viewModel = viewModel
        )
    }
}
