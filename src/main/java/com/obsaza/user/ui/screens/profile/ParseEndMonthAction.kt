/*
 * Click callback that sets the experience's end month from an English short month name, then
 * closes the end-month dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private class ParseEndMonthAction(
    private val label: String,
    private val experienceModel: MutableState<ExperienceModel>,
    private val showDialogForEndMonth: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        try {
            val inputDateFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
            // Parses labels such as "Mar"; text that does not match throws, is caught below and
            // leaves the model unchanged.
            val numericMonth = inputDateFormat.parse(label)
            val calendar = Calendar.getInstance()
            calendar.time = numericMonth

            val monthNumber = calendar.get(Calendar.MONTH)

            // Calendar.MONTH counts from zero, so "Mar" gives 2 and is stored as toMonth 3.
            experienceModel.value = experienceModel.value.copy(toMonth = monthNumber + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setEndMonthDialogVisible(showDialogForEndMonth, false)
    }
}
