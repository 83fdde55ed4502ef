package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.LocationTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.Location
import com.obsaza.user.ui.screens.profile.ProfileViewModel

/**
 * Location screen plus its top bar. The back stack entry is not read, so route arguments do not
 * reach this screen.
 */
class LocationDestination(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        Location(navController, profileViewModel, candidateViewModel)
        LocationTopBar(navController)
    }
}
