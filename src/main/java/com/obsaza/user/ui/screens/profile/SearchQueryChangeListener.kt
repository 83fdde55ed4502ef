/*
 * Adapts a String callback to the search query: each new text goes to setSearchQuery with the held
 * state.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class SearchQueryChangeListener(
    private val searchQuery: MutableState<String>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        setSearchQuery(searchQuery, p1)
    }
}
