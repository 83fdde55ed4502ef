/*
 * Composes the profile screen from the navigation controller and four view models, then the
 * profile top bar, which receives the same candidate view model instance as the screen so both
 * work on one shared state.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.ProfileTopBar
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.profile.ProfileScreen
import com.obsaza.user.ui.screens.profile.ProfileViewModel

/**
 * The trailing comma and blank line after the last constructor parameter are legal Kotlin and add
 * no parameter.
 */
class ProfileDestination(
    private val navController: NavHostController,
    private val candidateViewModel: CandidateViewModel,
    private val profileViewModel: ProfileViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val authViewModel: AuthViewModel,

) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ProfileScreen(
            navController,
            candidateViewModel,
            profileViewModel,
            dataStoreViewModel,
            authViewModel
        )
        ProfileTopBar(navController, candidateViewModel)
    }
}
