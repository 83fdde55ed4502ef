/*
 * Click handler that sets the chosen Master as the experience's trade, closes the trade dialog and
 * clears the search text.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master

internal class AddExperienceScreenLambda19_3_1(
  private val experienceModel: MutableState<ExperienceModel>,
  private val label: Master,
  private val showCustomDialogForTrade: MutableState<Boolean>,
  private val searchQuery: MutableState<String>,
) : () -> Unit {
  override operator fun invoke() {
      // Unlike the type-of-work handler, the name is passed through as is and may stay null;
      // tradeId matches the new trade's id.
      experienceModel.value = experienceModel.value.copy(
          trade = Master(label.id, label.masterName),
          tradeId = label.id
      )
      showCustomDialogForTrade.value = false
      // Resets the same query that AddExperienceScreenLambda19_1_1 writes on each change.
      searchQuery.value = ""
  }
}
