/*
 * Writes each query string it receives into a shared state that its readers observe.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class SearchQueryUpdater(
    private val searchQuery: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        searchQuery.value = it
    }
}
