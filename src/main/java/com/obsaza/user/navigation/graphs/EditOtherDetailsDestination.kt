/*
 * Places the edit screen for other profile details under its own top bar; the screen takes the
 * profile and candidate view models held as fields, and the bar takes only the navigation
 * controller.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.EditOtherDetailsScreenTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.EditOtherDetailsScreen
import com.obsaza.user.ui.screens.profile.ProfileViewModel

class EditOtherDetailsDestination(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The profile model comes first, then the candidate model, as the callee's parameters
        // require.
        EditOtherDetailsScreen(navController, profileViewModel, candidateViewModel)
        EditOtherDetailsScreenTopBar(navController)
    }
}
