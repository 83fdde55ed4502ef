/*
 * A click action that turns an English three-letter month label into a 1-based month number on the
 * experience model, then closes the end-month dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SetEndMonthAction(
    private val label: String,
    private val experienceModel: MutableState<ExperienceModel>,
    private val showDialogForEndMonth: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        try {
            val inputFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
            // Parsing "Mar" gives a date whose Calendar month is 2, which is stored as 3.
            val date = inputFormat.parse(label)

            val calendar = Calendar.getInstance()
            calendar.time = date!!
            val month = calendar.get(Calendar.MONTH)
            // Calendar months are zero-based
            experienceModel.value = experienceModel.value.copy(toMonth = month + 1)

        } catch (e: Exception) {
            // A label that fails to parse leaves toMonth unchanged, and the error is only printed.
            e.printStackTrace()
        }
        // Runs whether or not parsing succeeded, so the dialog always closes.
        showDialogForEndMonth.value = false
    }
}
