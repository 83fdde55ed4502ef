/*
 * Builds a click handler that stores the chosen year as fromYear in experienceModel and then
 * closes the start-year dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel

@Suppress("FunctionName")
internal fun SetStartYear(
    experienceModel: MutableState<ExperienceModel>,
    label: Int,
    showDialogForStartYear: MutableState<Boolean>
): () -> Unit = {
    experienceModel.value = experienceModel.value.copy(fromYear = label)
    setShowDialogForStartYear(showDialogForStartYear, false)
}
