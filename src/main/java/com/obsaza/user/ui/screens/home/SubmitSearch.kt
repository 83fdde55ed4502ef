/*
 * Runs a typed job search: clears the trade id, closes the dialog and suggestion list, filters
 * jobs by the current text with cId, then opens the search screen.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobViewModel
import java.util.UUID
import kotlinx.coroutines.coroutineScope

suspend fun submitSearch(
    jobViewModel: JobViewModel,
    openDialog: MutableState<Boolean>,
    cId: UUID?,
    navController: NavController,
    jobSearchText: MutableState<String>,
    jobSuggestion: MutableState<Boolean>
) = coroutineScope {
    jobViewModel.tradeId = null
    // Writes the current search text back into its state
    jobSearchText.value = jobSearchText.value
    openDialog.value = false
    jobSuggestion.value = false
    val jobSearchText1 = jobSearchText.value
    // The filter uses exactly what the search field holds at this moment.
    jobViewModel.getSearchTextForJobFilter(cId, jobSearchText1)
    navController.navigate(NavigationItems.Search.route)
}
