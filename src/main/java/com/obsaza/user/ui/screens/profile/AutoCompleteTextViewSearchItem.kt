/*
 * Renders the search field by forwarding to QuerySearch, wrapping the done callback so the view
 * loses focus first and wrapping the clear callback in a remembered lambda; query changes pass
 * through unwrapped.
 */
package com.obsaza.user.ui.screens.profile

import android.view.View
import androidx.compose.runtime.Composable

@Composable
private fun AutoCompleteTextViewSearchItem(
    query: String,
    queryLabel: String,
    onClearClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    view: View,
    onDoneActionClick: () -> Unit
) {
    // The query is handed to QuerySearch as is.
    QuerySearch(
        query = query,
        label = queryLabel,
        onDoneActionClick = AutoCompleteTextViewDoneAction(
            view = view,
            onDoneActionClick = onDoneActionClick
        ),
        onClearClick = AutoCompleteTextViewClearAction(onClearClick = onClearClick),
        onQueryChanged = onQueryChanged
    )
}
