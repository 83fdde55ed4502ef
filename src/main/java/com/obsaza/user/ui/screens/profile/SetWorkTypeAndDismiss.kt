/*
 * Builds a click handler that stores the chosen Master as typeOfWork in experienceModel and then
 * closes the work-type dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

@Suppress("FunctionName")
internal fun SetWorkTypeAndDismiss(
    experienceModel: MutableState<ExperienceModel>,
    label: Master,
    showDialogForWorkType: MutableState<Boolean>
): () -> Unit = {
    experienceModel.value = experienceModel.value.copy(
        typeOfWork = Master(
            id = label.id,
            masterName = label.masterName.toString()
        ),
        typeOfWorkId = label.id
    )
    setShowDialogForWorkType(showDialogForWorkType, false)
}
