package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

/**
 * Returns a handler that copies each new text value into searchQuery.
 */
@Suppress("FunctionName")
internal fun SearchQueryChanged(searchQuery: MutableState<String>): (String) -> Unit = {
    setSearchQuery(searchQuery, it)
}
