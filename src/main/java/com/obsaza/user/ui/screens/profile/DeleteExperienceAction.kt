/*
 * Click callback that deletes one experience entry and then returns to the profile screen.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

private class DeleteExperienceAction(
    private val candidateExperience: ExperienceModel?,
    private val candidateViewModel: CandidateViewModel,
    private val navController: NavController,
    private val showDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both the experience and its id must be non-null; otherwise nothing is deleted and no
        // navigation happens.
        candidateExperience?.let { experience ->
            experience.id?.let { id ->
                candidateViewModel.deleteMultipleExperience(id)
                navController.navigate(NavigationItems.Profile.route)
            }
        }
        // Runs on every path, so the dialog closes even when nothing was deleted.
        setDeleteDialogVisible(showDeleteDialog, false)
    }
}
