/*
 * A String callback that passes each new search text and the shared state to setSearchQuery.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

class SearchQueryChange(
    private val searchQuery: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newSearchQuery: String) {
        setSearchQuery(searchQuery = searchQuery, newSearchQuery = newSearchQuery)
    }

}
