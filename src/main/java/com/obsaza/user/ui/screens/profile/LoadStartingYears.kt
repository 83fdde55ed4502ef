/*
 * Fills a year list from an optional start year through 2025, then raises the flag that opens the
 * end-year dialog.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun loadStartingYears(startYearValue: Int?, startingYear: SnapshotStateList<Int>, showDialogForEndYear: MutableState<Boolean>) {
        startYearValue?.let {
            // The range is inclusive, so 2023 adds 2023, 2024 and 2025. A start after 2025 adds
            // nothing, and existing entries are kept.
            for (year in it..2025) {
                startingYear.add(year)
            }
        }
        // Runs even when the start year is null.
        showDialogForEndYear.value = true
    }
