/*
 * Builds the experience destination as a callable object. Invoking it composes the Experience
 * screen with the controller and the profile and candidate view models from the constructor, then
 * ExperienceTopBar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.ExperienceTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.Experience
import com.obsaza.user.ui.screens.profile.ProfileViewModel

internal class ExperienceDestinationContent(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The back stack entry passed to invoke is never read, so route arguments for this
        // destination are not used here.
        Experience(navController, profileViewModel, candidateViewModel)
        ExperienceTopBar(navController)
    }
}
