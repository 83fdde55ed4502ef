/*
 * Closes the search dialog, clears the trade id and reruns the course filter with the current
 * text.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.MutableState
import java.util.UUID

internal fun CourseViewModel.searchBarClearSearch(
    openDialog: MutableState<Boolean>,
    candidateId: UUID?,
    valueState: MutableState<String>,
    jobSearchState: MutableState<Boolean>
) {
    tradeId = null
    valueState.value = valueState.value
    openDialog.value = false
    jobSearchState.value = false
    // Runs last, after the trade id and all three states are set.
    getSearchTextForCourseFilter(candidateId, valueState.value)
}
