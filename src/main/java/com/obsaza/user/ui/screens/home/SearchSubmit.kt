/*
 * Submits the current search text. It clears the trade id, closes the dialog, asks the view model
 * for jobs matching the text for this candidate, then navigates to the search screen.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobViewModel
import java.util.UUID
import kotlinx.coroutines.coroutineScope

internal class SearchSubmit(
    private val jobViewModel: JobViewModel,
    private val openDialog: MutableState<Boolean>,
    private val candidateId: UUID?,
    private val navController: NavController,
    private val valueState: MutableState<String>
) {
    suspend operator fun invoke() = coroutineScope {
        // Cleared first, before the search request below is made.
        jobViewModel.tradeId = null
        valueState.value = valueState.value
        openDialog.value = false
        jobViewModel.getSearchTextForJobFilter(candidateId, valueState.value)
        // Navigation comes last, after the request has been handed to the view model.
        navController.navigate(NavigationItems.Search.route)
    }
}
