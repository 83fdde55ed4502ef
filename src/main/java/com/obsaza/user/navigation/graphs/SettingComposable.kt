/*
 * Supplies the settings destination by keeping one controller and four view models from
 * construction and, on each invocation with a back-stack entry, emitting the edit screen and then
 * the settings top bar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.SettingTopBar
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.profile.EditScreen
import com.obsaza.user.ui.screens.profile.ProfileViewModel

internal class SettingComposable(
    private val navController: NavHostController,
    private val candidateViewModel: CandidateViewModel,
    private val profileViewModel: ProfileViewModel,
    private val viewModel: AuthViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The auth view model is held under the plain name viewModel and is passed fourth, between
        // the profile and data-store view models.
        EditScreen(navController, candidateViewModel,profileViewModel,viewModel,dataStoreViewModel)
        SettingTopBar(navController = navController)
    }
}
