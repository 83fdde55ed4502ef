/*
 * Click handler for a work-type option: records the chosen master in the shared experience state,
 * then sets the work-type dialog flag to false.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

internal class WorkTypeSelected(
    private val `$experienceModel`: MutableState<ExperienceModel>,
    private val `$label`: Master,
    private val `$showDialogForWorkType`: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Builds a new Master with a null name turned into an empty string, and copies the same id
        // into typeOfWorkId so both fields agree.
        `$experienceModel`.value = `$experienceModel`.value.copy(
            typeOfWork = Master(
                id = `$label`.id,
                masterName = `$label`.masterName?.toString() ?: "",
            ),
            typeOfWorkId = `$label`.id,
        )
        setShowDialogForWorkType(`$showDialogForWorkType`, false)
    }
}
