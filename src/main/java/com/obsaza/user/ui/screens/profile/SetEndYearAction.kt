/*
 * A click action that writes the picked year into the experience model's toYear and hides the
 * end-year dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel

class SetEndYearAction(
    private val experienceModel: MutableState<ExperienceModel>,
    private val label: Int,
    private val showDialogForEndYear: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Assigning a new copy replaces the state value, so readers of the MutableState observe
        // the change.
        experienceModel.value = experienceModel.value.copy(toYear = label)
        showDialogForEndYear.value = false
    }
}
