/*
 * Builds a click handler that turns a month label into a 1-based month number in experienceModel
 * and always closes the start-month dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("FunctionName")
internal fun SetStartMonth(
    label: String?,
    experienceModel: MutableState<ExperienceModel>,
    showDialogForStartMonth: MutableState<Boolean>
): () -> Unit = {
    try {
        // Only labels in short English month form, such as "Mar", match this pattern; only the
        // parsed MONTH field is read.
        val sdf = SimpleDateFormat("MMM", Locale.ENGLISH)
        val date = sdf.parse(label) as Date
        val calendar = Calendar.getInstance().apply { time = date }
        // Calendar months are zero-based; stored month is 1-based
        val month = calendar.get(Calendar.MONTH) + 1
        // For example "Mar" gives Calendar.MONTH 2, which is stored as fromMonth 3.
        experienceModel.value = experienceModel.value.copy(fromMonth = month)
    } catch (e: Exception) {
        // On a parse failure fromMonth keeps its old value, and the dialog still closes below.
        e.printStackTrace()
    }
    setShowDialogForStartMonth(showDialogForStartMonth, false)
}
