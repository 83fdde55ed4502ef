/*
 * Stores the picked master as the experience, copying its id into both the nested Master and
 * experienceId, and then closes the experience dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

private class ExperienceSetMasterAction(
    private val experienceModel: MutableState<ExperienceModel>,
    private val master: Master,
    private val showDialogForExperienceState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        experienceModel.value = experienceModel.value.copy(
            experience = Master(id = master.id, masterName = "${master.masterName}"),
            experienceId = master.id,
        )
        showDialogForExperienceState.value = false
    }
}
