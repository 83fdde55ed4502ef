/*
 * Pairs the experience edit screen with the experience top bar; only the screen gets the candidate
 * and profile view models, while the bar works from the navigation controller alone.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.ExperienceTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.profile.EditExperienceScreen
import com.obsaza.user.ui.screens.profile.ProfileViewModel

class EditExperienceDestination(
    private val navController: NavHostController,
    private val candidateViewModel: CandidateViewModel,
    private val profileViewModel: ProfileViewModel
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The trailing comma after the last argument is allowed by Kotlin and changes nothing.
        EditExperienceScreen(
            navController,
            candidateViewModel,
            profileViewModel,
        )
        ExperienceTopBar(navController)
    }
}
