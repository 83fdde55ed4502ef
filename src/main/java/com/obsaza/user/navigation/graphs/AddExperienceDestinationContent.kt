/*
 * Builds the add-experience destination as a callable object. Invoking it with a back stack entry
 * composes AddExperienceScreen with the navigation controller and the two view models held by the
 * constructor, then composes ExperienceTopBar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.ExperienceTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.AddExperienceScreen
import com.obsaza.user.ui.screens.profile.ProfileViewModel

internal class AddExperienceDestinationContent(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        AddExperienceScreen(
            navController, profileViewModel, candidateViewModel
        )
        // ExperienceTopBar gets only the controller. The same bar type is used by the experience
        // destination, so a change to it affects both destinations.
        ExperienceTopBar(navController)
    }
}
