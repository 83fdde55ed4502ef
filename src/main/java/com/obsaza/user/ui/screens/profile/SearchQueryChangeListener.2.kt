package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

/**
 * Forwards each typed query into the shared search-query state.
 */
private class SearchQueryChangeListener(
    private val searchQueryState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(query: String) {
        setSearchQuery(searchQueryState, query)
    }
}
