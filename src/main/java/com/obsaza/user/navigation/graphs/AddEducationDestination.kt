/*
 * Renders the add-education screen with the education top bar for one navigation destination,
 * reusing the navigation controller and the candidate and profile view models given at
 * construction.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.EducationTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.AddEducation
import com.obsaza.user.ui.screens.profile.ProfileViewModel

class AddEducationDestination(
    private val navController: NavHostController,
    private val candidateViewModel: CandidateViewModel,
    private val profileViewModel: ProfileViewModel
) {
    /**
     * Declared as operator invoke so an instance can be called directly with a back stack entry.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        AddEducation(navController, candidateViewModel, profileViewModel)
        EducationTopBar(navController)
    }
}
