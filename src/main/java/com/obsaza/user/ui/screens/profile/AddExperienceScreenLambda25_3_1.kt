/*
 * Click handler that sets the chosen Master as the experience's location, closes the location
 * dialog and clears the location search text.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

internal class AddExperienceScreenLambda25_3_1(
  private val experienceModel: MutableState<ExperienceModel>,
  private val label: Master,
  private val showDialogForLocation: MutableState<Boolean>,
  private val searchLocation: MutableState<String>,
) : () -> Unit {
  override operator fun invoke() {
      // The name is copied without a null fallback; locationId is set to the same id as the new
      // location.
      experienceModel.value = experienceModel.value.copy(
          location = Master(label.id, label.masterName),
          locationId = label.id
      )
      showDialogForLocation.value = false
      // Resets the same text that AddExperienceScreenLambda25_1_1 writes on each change.
      searchLocation.value = ""
  }
}
