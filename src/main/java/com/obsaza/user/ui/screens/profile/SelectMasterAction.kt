/*
 * A click action that records the chosen master as the experience on shared model state, then
 * closes the experience dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

class SelectMasterAction(
    private val experienceModel: MutableState<ExperienceModel>,
    private val label: Master,
    private val showDialogForExperience: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Builds a fresh Master from the id and name and also copies the id into experienceId. A
        // null name becomes the text "null" through the template.
        experienceModel.value = experienceModel.value.copy(experience = Master(label.id, "${label.masterName}"), experienceId = label.id)
        showDialogForExperience.value = false
    }
}
