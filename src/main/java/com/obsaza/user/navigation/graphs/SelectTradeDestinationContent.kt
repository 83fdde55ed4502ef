/*
 * Builds the trade selection destination as a callable object. Invoking it composes only
 * SelectTradeScreen with the controller and the profile, candidate and data store view models, and
 * adds no top bar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.profile.SelectTradeScreen

internal class SelectTradeDestinationContent(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The back stack entry is ignored, so anything the screen needs comes from the constructor
        // dependencies.
        SelectTradeScreen(
            navController,
            profileViewModel,
            candidateViewModel,
            dataStoreViewModel
        )
    }
}
