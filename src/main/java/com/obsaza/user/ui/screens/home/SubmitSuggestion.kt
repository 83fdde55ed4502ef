/*
 * Applies a tapped suggestion as the search: copies the item into the search field, closes the
 * dialog and suggestion list, filters jobs by the item with cId, and opens the search screen.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.job.JobViewModel
import java.util.UUID
import kotlinx.coroutines.coroutineScope

suspend fun submitSuggestion(
    jobViewModel: JobViewModel,
    item: String,
    openDialog: MutableState<Boolean>,
    cId: UUID?,
    navController: NavController,
    jobSearchText: MutableState<String>,
    jobSuggestion: MutableState<Boolean>
) = coroutineScope {
    jobViewModel.tradeId = null
    jobSearchText.value = item
    openDialog.value = false
    jobSuggestion.value = false
    // Passes item directly rather than rereading the state, which holds the same value here.
    jobViewModel.getSearchTextForJobFilter(cId, item)
    navController.navigate(NavigationItems.Search.route)
}
