/*
 * Click handler that turns a month label into a 1-based month number on the model, then closes the
 * start-month dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class AddExperienceScreenLambda26_6_1_1_1(
  private val label: String,
  private val experienceModel: MutableState<ExperienceModel>,
  private val showDialogForStartMonth: MutableState<Boolean>,
) : () -> Unit {
  override operator fun invoke() {
      try {
          // Accepts English month names, so "Mar" parses to Calendar.MONTH 2 and is stored as
          // fromMonth 3.
          val formatter = SimpleDateFormat("MMM", Locale.ENGLISH)
          val date = formatter.parse(label)
          val calendar = Calendar.getInstance()
          calendar.time = date!!
          val month = calendar.get(Calendar.MONTH)
          // Calendar months are zero-based; the model stores 1..12
          experienceModel.value = experienceModel.value.copy(fromMonth = month + 1)
      } catch (e: Exception) {
          // On any failure fromMonth keeps its old value, but the dialog below still closes.
          e.printStackTrace()
      }
      showDialogForStartMonth.value = false
  }
}
