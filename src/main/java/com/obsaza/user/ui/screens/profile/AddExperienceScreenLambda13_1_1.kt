/*
 * Click handler that stores the chosen Master as the experience's type of work, then closes that
 * picker dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

internal class AddExperienceScreenLambda13_1_1(
  private val experienceModel: MutableState<ExperienceModel>,
  private val label: Master,
  private val showDialogForWorkType: MutableState<Boolean>,
) : () -> Unit {
  override operator fun invoke() {
      // Builds a new Master whose name is never null (empty when absent), and sets typeOfWorkId to
      // the same id.
      experienceModel.value = experienceModel.value.copy(
          typeOfWork = Master(label.id, label.masterName.orEmpty()),
          typeOfWorkId = label.id
      )
      showDialogForWorkType.value = false
  }
}
