/*
 * Converts a tapped month label into the experience's end month and then closes the end-month
 * dialog, whether or not the label parsed.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private class ExperienceMonthParseAction(
    private val label: String,
    private val experienceModel: MutableState<ExperienceModel>,
    private val showDialogForEndMonthState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        try {
            // Parses an English month name such as "Mar" into a Date; text that cannot be parsed
            // throws and is handled by the catch below.
            val date = SimpleDateFormat("MMM", Locale.ENGLISH).parse(label) as Date
            val cal = Calendar.getInstance()
            cal.time = date
            val month = cal[Calendar.MONTH]
            // Calendar months count from zero, so "Mar" yields 2 and is stored as toMonth 3.
            experienceModel.value = experienceModel.value.copy(toMonth = month + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits outside the try, so the dialog closes even when parsing fails and the model is
        // left unchanged.
        showDialogForEndMonthState.value = false
    }
}
