/*
 * Stores a chosen year as the experience's end year and then closes the end-year dialog, serving
 * as a no-argument click action.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel

private class ExperienceEndYearSetAction(
    private val experienceModel: MutableState<ExperienceModel>,
    private val year: Int,
    private val showDialogForEndYearState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Assigning a new copy to the state's value is what lets Compose observers of the model
        // notice the change.
        experienceModel.value =
            experienceModel.value.copy(
                toYear = year,
            )
        showDialogForEndYearState.value = false
    }
}
