/*
 * Click handler that stores the chosen year as the experience's fromYear, then closes the
 * start-year dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel

internal class AddExperienceScreenLambda29_1_1_1(
  private val experienceModel: MutableState<ExperienceModel>,
  private val label: Int,
  private val showDialogForStartYear: MutableState<Boolean>,
) : () -> Unit {
  override operator fun invoke() {
      // The Int label is copied straight into fromYear, with no conversion or check.
      experienceModel.value = experienceModel.value.copy(fromYear = label)
      showDialogForStartYear.value = false
  }
}
