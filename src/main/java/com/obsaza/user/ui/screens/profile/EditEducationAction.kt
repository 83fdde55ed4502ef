/*
 * Callback that passes one education entry to the candidate view model and then navigates to the
 * edit-education route.
 */
package com.obsaza.user.ui.screens.profile

import androidx.navigation.NavController
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

internal class EditEducationAction(
    private val candidateViewModel: CandidateViewModel,
    private val item: EducationModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // This runs before navigating, so the view model already holds this entry when the edit
        // destination opens.
        candidateViewModel.allCandidateEducationModel(item)
        navController.navigate(NavigationItems.EditEducation.route)
    }
}
