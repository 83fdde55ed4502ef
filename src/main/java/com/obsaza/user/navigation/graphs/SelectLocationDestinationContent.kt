/*
 * Builds the location selection destination as a callable object. Invoking it composes only
 * SelectLocationScreen with the controller and three view models. Unlike most of these
 * destinations, it adds no top bar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.profile.SelectLocationScreen

internal class SelectLocationDestinationContent(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The argument order here (profile, candidate, data store) is the same as in the trade
        // selection destination.
        SelectLocationScreen(
            navController,
            profileViewModel,
            candidateViewModel,
            dataStoreViewModel
        )
    }
}
