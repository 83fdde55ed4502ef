/*
 * Stores a chosen passing year into the education model by writing a new copy into its state, then
 * hands false to setShowDialogForPassingYear.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel

class PassingYearSelected(
    private val educationModel: MutableState<EducationModel>,
    private val passingYear: Int,
    private val showDialogForPassingYear: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        educationModel.value =
            educationModel.value.copy(passingYear = passingYear)
        setShowDialogForPassingYear(
            showDialogForPassingYear = showDialogForPassingYear,
            newShowDialogForPassingYear = false
        )
    }
}
