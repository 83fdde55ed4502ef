/*
 * Shows the education list screen with the education top bar, the same bar that the add and edit
 * education destinations compose with the same controller.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.EducationTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.Education
import com.obsaza.user.ui.screens.profile.ProfileViewModel

class EducationDestination(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Here the profile model precedes the candidate model, the reverse of the add and edit
        // education calls.
        Education(
            navController,
            profileViewModel,
            candidateViewModel
        )
        EducationTopBar(navController)
    }
}
