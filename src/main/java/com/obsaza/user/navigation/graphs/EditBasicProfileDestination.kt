/*
 * Shows the edit form for the basic profile under the same top bar that the basic profile
 * destination uses, both driven by one navigation controller.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.BasicProfileTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.EditBasicProfileScreen
import com.obsaza.user.ui.screens.profile.ProfileViewModel

class EditBasicProfileDestination(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Passing the two view models in the wrong order fails to compile, since their types
        // differ.
        EditBasicProfileScreen(navController, profileViewModel, candidateViewModel)
        BasicProfileTopBar(navController)
    }
}
