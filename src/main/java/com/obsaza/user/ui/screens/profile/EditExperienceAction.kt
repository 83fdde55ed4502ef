/*
 * Callback that passes one experience entry to the candidate view model and then navigates to the
 * edit-experience route.
 */
package com.obsaza.user.ui.screens.profile

import androidx.navigation.NavController
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

internal class EditExperienceAction(
    private val candidateViewModel: CandidateViewModel,
    private val item: ExperienceModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // This runs before navigating, so the view model already holds this entry when the edit
        // destination opens.
        candidateViewModel.allCandidateExperienceModel(item)
        navController.navigate(NavigationItems.EditExperience.route)
    }
}
