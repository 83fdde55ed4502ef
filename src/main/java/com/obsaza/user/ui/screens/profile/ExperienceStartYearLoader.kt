/*
 * Fills the year list from the start year up to 2025 and then opens the end-year dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private class ExperienceStartYearLoader(
    private val startYearValue: Int?,
    private val startingYear: SnapshotStateList<Int>,
    private val showDialogForEndYearState: MutableState<Boolean>,
) {
    fun invoke() {
        if (startYearValue != null) {
            // until excludes 2026, so a start year of 2020 appends 2020 through 2025; the list is
            // never cleared, so calling invoke again repeats the years.
            for (yearValue in startYearValue until 2026) {
                startingYear.add(yearValue)
            }
        }
        // The dialog opens even when the start year is null and nothing was added.
        showDialogForEndYearState.value = true
    }
}
