/*
 * Builds the basic profile selection destination as a callable object. Invoking it composes
 * SelectBasicProfile with the controller and the candidate, profile and data store view models,
 * then BasicProfileTopBar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.BasicProfileTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.profile.SelectBasicProfile

internal class SelectBasicProfileDestinationContent(
    private val navController: NavHostController,
    private val candidateViewModel: CandidateViewModel,
    private val profileViewModel: ProfileViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // In this call the candidate view model comes before the profile view model. In the other
        // profile destinations the profile view model comes first.
        SelectBasicProfile(navController, candidateViewModel,profileViewModel,dataStoreViewModel)
        BasicProfileTopBar(navController)
    }
}
