package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class SearchQueryChanged(
    private val `$searchQuery`: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Passes each new value unchanged to the search query state.
        setSearchQuery(`$searchQuery`, newValue)
    }
}
