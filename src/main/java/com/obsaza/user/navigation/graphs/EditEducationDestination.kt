/*
 * Builds the edit-education destination: the edit screen receives the controller and both view
 * models, and the shared education top bar follows with only the controller.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.EducationTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.EditEducationScreen
import com.obsaza.user.ui.screens.profile.ProfileViewModel

class EditEducationDestination(
    private val navController: NavHostController,
    private val candidateViewModel: CandidateViewModel,
    private val profileViewModel: ProfileViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The candidate model comes before the profile model here, matching the add-education
        // call.
        EditEducationScreen(navController, candidateViewModel, profileViewModel)
        EducationTopBar(navController)
    }
}
