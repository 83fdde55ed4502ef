package com.obsaza.user.ui.screens.home

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class AutoCompleteTextViewQuerySearchItem(
    private val query: String,
    private val queryLabel: String,
    private val onClearClick: () -> Unit,
    private val onQueryChanged: (String) -> Unit,
    private val view: View,
    private val onDoneActionClick: () -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keyed on onClearClick, so the wrapper is rebuilt only when that callback changes.
        val localOnClearClick = remember(onClearClick) {
            AutoCompleteTextViewClearClick(onClearClick)
        }
        // Created on every composition; clears view focus before calling onDoneActionClick.
        val localOnDoneActionClick =
            AutoCompleteTextViewClearFocusAndDone(view, onDoneActionClick)
        QuerySearch(
            query = query,
            queryLabel = queryLabel,
            onQueryChanged = onQueryChanged,
            onDoneActionClick = localOnDoneActionClick,
            onClearClick = localOnClearClick
        )
    }

}
