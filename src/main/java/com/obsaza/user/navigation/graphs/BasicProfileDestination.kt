/*
 * Composes the basic profile screen and then its top bar, sharing the profile and candidate view
 * models handed in at construction so every composition of this destination works on the same
 * instances.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.BasicProfileTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.BasicProfile
import com.obsaza.user.ui.screens.profile.ProfileViewModel

class BasicProfileDestination(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Arguments are positional in the callee's order, and here the profile model precedes the
        // candidate model, unlike the education destinations.
        BasicProfile(navController, profileViewModel, candidateViewModel)
        BasicProfileTopBar(navController)
    }
}
