/*
 * Applies a picked Master to the edited education state, then passes false to
 * setShowDialogForEducation.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master

private class EditEducationMasterSelectAction(
    private val educationModel: MutableState<EducationModel>,
    private val label: Master,
    private val showDialogForEducation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Builds a fresh Master from the picked id and name and sets educationId to that id,
        // keeping both fields in step.
        educationModel.value = educationModel.value.copy(
            education = Master(
                id = label.id,
                masterName = label.masterName
            ),
            educationId = label.id
        )
        setShowDialogForEducation(showDialogForEducation, false)
    }
}
