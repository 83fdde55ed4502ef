/*
 * Confirms deletion of an education entry: if the entry passed in has an id, CandidateViewModel
 * deletes it with a request built from that id and the edited institute id, then the app navigates
 * to the profile route.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

private class EditEducationDeleteAction(
    private val candidateEducation: EducationModel?,
    private val candidateViewModel: CandidateViewModel,
    private val educationModel: MutableState<EducationModel>,
    private val navController: NavController,
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val education = candidateEducation
        val educationId = education?.id
        // A null entry or a null id skips both deletion and navigation.
        if (education != null && educationId != null) {
            // The institute id comes from the edited state, not from the stored entry.
            val requestModel = EducationModel(
                id = education.id,
                collegeInstituteId = educationModel.value.collegeInstituteId
            )
            candidateViewModel.deleteMultipleEducation(educationId, requestModel, educationModel.value)
            navController.navigate(NavigationItems.Profile.route)
        }
        // The dialog is closed even when there was nothing to delete
        setShowDeleteDialog(showDeleteDialog, false)
    }
}
