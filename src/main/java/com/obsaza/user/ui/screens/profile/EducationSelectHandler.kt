/*
 * Applies a picked education level and then closes the education dialog. It copies the level into
 * the shared education model as a new Master with the same id and name, together with educationId.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master

internal class EducationSelectHandler(
  private val educationModel: MutableState<EducationModel>,
  private val label: Master,
  private val showDialogForEducation: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    educationModel.value = educationModel.value.copy(
        education = Master(label.id, label.masterName.toString()),
        educationId = label.id
    )
    setShowDialogForEducation(showDialogForEducation, false)
  }
}
