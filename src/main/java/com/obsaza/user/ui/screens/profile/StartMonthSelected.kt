/*
 * Click handler for a start-month option: turns the short English month name into a number, stores
 * it as fromMonth in the shared experience state, then resets the start-month dialog flag.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class StartMonthSelected(
    private val `$label`: String,
    private val `$experienceModel`: MutableState<ExperienceModel>,
    private val `$showDialogForStartMonth`: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        try {
            // Parse the short English month name into its 1-based month number.
            val date = SimpleDateFormat("MMM", Locale.ENGLISH).parse(`$label`)
            val cal = Calendar.getInstance()
            cal.time = date!!
            // Calendar months are zero-based, so "Mar" gives 2 and is stored as 3.
            val month = cal[Calendar.MONTH] + 1
            `$experienceModel`.value = `$experienceModel`.value.copy(fromMonth = month)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether or not parsing succeeded.
        setShowDialogForStartMonth(`$showDialogForStartMonth`, false)
    }
}
