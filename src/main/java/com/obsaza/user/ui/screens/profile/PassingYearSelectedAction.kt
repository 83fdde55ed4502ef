/*
 * Runs when a passing year is picked: educationModel gets a copy with that year as passingYear,
 * then false is passed to the passing-year dialog setter.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel

internal class PassingYearSelectedAction(
    private val educationModel: MutableState<EducationModel>,
    private val year: Int,
    private val showDialogForPassingYear: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        educationModel.value = educationModel.value.copy(passingYear = year)
        setShowDialogForPassingYear(showDialogForPassingYear, false)
    }
}
