/*
 * Applies a picked passing year and then closes the passing-year dialog. It copies the year into
 * the shared education model and leaves every other field unchanged.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel

internal class PassingYearSelectHandler(
  private val educationModel: MutableState<EducationModel>,
  private val getPassingYear: Int,
  private val showDialogForPassingYear: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    educationModel.value = educationModel.value.copy(passingYear = getPassingYear)
    setShowDialogForPassingYear(showDialogForPassingYear, false)
  }
}
