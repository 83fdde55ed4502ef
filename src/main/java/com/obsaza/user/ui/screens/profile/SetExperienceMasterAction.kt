/*
 * Click callback that stores the chosen master as the experience, then closes the experience
 * dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

private class SetExperienceMasterAction(
    private val experienceModel: MutableState<ExperienceModel>,
    private val master: Master,
    private val showDialogForExperience: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both experience and experienceId take master.id; a null masterName becomes the text
        // "null" through toString.
        experienceModel.value = experienceModel.value.copy(
            experience = Master(
                master.id,
                master.masterName.toString()
            ),
            experienceId = master.id
        )
        setExperienceDialogVisible(showDialogForExperience, false)
    }
}
