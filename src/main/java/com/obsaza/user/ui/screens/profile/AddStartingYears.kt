package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.Calendar

private fun addStartingYears(
    startYearValue: Int?,
    startingYear: SnapshotStateList<Int>,
    showDialogForEndYear: MutableState<Boolean>,
) {
    // Appends startYearValue through the current year inclusive, e.g. 2022 in 2025 adds four
    // years; nothing when null.
    if (startYearValue != null) {
        for (year in startYearValue..Calendar.getInstance().get(Calendar.YEAR)) {
            startingYear.add(year)
        }
    }
    // The end-year dialog opens even when no years were added.
    setEndYearDialogVisible(showDialogForEndYear, true)
}
