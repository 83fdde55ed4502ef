/*
 * Shows the QuerySearch field for the current query and label, with two callbacks wrapped first.
 * Clear goes through a remembered forwarder, and done clears focus from view before
 * onDoneActionClick runs.
 */
package com.obsaza.user.ui.screens.home

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.obsaza.user.ui.screens.profile.QuerySearch

@Composable
private fun AutoCompleteTextViewQuerySearchItem(
    query: String,
    queryLabel: String,
    onClearClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    view: View,
    onDoneActionClick: () -> Unit
) {
        // Keyed on onClearClick, so the same wrapper survives recompositions until a different
        // callback is passed.
        val localOnClearClick = remember(onClearClick) {
            AutoCompleteTextViewClearClick(onClearClick)
        }
        // This wrapper is not remembered, so a new one is built on every recomposition.
        val localOnDoneActionClick =
            AutoCompleteTextViewClearFocusAndDone(view, onDoneActionClick)
        QuerySearch(
            query = query,
            label = queryLabel,
            onQueryChanged = onQueryChanged,
            onDoneActionClick = localOnDoneActionClick,
            onClearClick = localOnClearClick
        )
    }
