package com.obsaza.user.ui.screens.profile

import android.view.View
import androidx.compose.runtime.Composable
import com.obsaza.user.ui.screens.home.QuerySearch

/**
 * Done clears focus on view first; clear is remembered; query changes pass through unchanged.
 */
@Composable
private fun AutoCompleteTextViewSearchItem(
    query: String?,
    queryLabel: String,
    onClearClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    view: View,
    onDoneActionClick: () -> Unit
) {
    // A null query is handed to QuerySearch as is.
    QuerySearch(
        query = query,
        queryLabel = queryLabel,
        onDoneActionClick = AutoCompleteTextViewDoneAction(
            view = view,
            onDoneActionClick = onDoneActionClick
        ),
        onClearClick = AutoCompleteTextViewClearAction(onClearClick = onClearClick),
        onQueryChanged = onQueryChanged
    )
}
