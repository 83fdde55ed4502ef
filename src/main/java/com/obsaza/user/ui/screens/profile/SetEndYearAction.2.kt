package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel

private class SetEndYearAction(
    private val experienceModel: MutableState<ExperienceModel>,
    private val label: Int,
    private val showDialogForEndYear: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Replaces the model through copy so Compose state observers see the new toYear.
        experienceModel.value = experienceModel.value.copy(
            toYear = label
        )
        setEndYearDialogVisible(showDialogForEndYear, false)
    }
}
