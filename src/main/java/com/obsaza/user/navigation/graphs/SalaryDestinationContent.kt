/*
 * Builds the salary destination as a callable object. Invoking it composes the Salary screen with
 * the controller and the profile and candidate view models, then SalaryTopBar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.SalaryTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.profile.Salary

internal class SalaryDestinationContent(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The arguments are positional, so reordering the constructor fields does not change what
        // Salary receives, but reordering these arguments does.
        Salary(navController, profileViewModel, candidateViewModel)
        SalaryTopBar(navController = navController)
    }
}
