/*
 * Works like searchBarClearSearch, but first writes the chosen suggestion into the text state, so
 * the filter runs on that suggestion.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.MutableState
import java.util.UUID

internal fun CourseViewModel.searchBarSuggestionSearch(
    suggestion: String,
    openDialog: MutableState<Boolean>,
    candidateId: UUID?,
    valueState: MutableState<String>,
    jobSearchState: MutableState<Boolean>
) {
    tradeId = null
    valueState.value = suggestion
    openDialog.value = false
    jobSearchState.value = false
    getSearchTextForCourseFilter(candidateId, valueState.value)
}
