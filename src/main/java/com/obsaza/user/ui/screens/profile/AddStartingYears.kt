package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private fun addStartingYears(
    startYearValue: Int?,
    startingYear: SnapshotStateList<Int>,
    showDialogForEndYear: MutableState<Boolean>,
) {
    // Appends startYearValue through 2025 inclusive, e.g. 2022 adds four years; nothing when null.
    if (startYearValue != null) {
        for (year in startYearValue..2025) {
            startingYear.add(year)
        }
    }
    // The end-year dialog opens even when no years were added.
    setEndYearDialogVisible(showDialogForEndYear, true)
}
