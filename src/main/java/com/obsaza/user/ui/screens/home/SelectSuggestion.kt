/*
 * Applies a picked suggestion: clears the trade filter, puts the text in the field, closes the
 * dialog, asks for jobs matching the text for the candidate, then opens the Search route.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobViewModel
import java.util.UUID
import kotlinx.coroutines.coroutineScope

suspend fun selectSuggestion(
    jobViewModel: JobViewModel,
    suggestion: String,
    openDialog: MutableState<Boolean>,
    candidateId: UUID,
    navController: NavController,
    valueState: MutableState<String>
) {
    coroutineScope {
        // Reset before the request is made and before navigating.
        jobViewModel.tradeId = null
        valueState.value = suggestion
        openDialog.value = false
        jobViewModel.getSearchTextForJobFilter(candidateId, suggestion)
        navController.navigate(NavigationItems.Search.route)
    }
}
