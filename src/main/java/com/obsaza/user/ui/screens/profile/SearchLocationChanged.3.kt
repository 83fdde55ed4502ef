package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class SearchLocationChanged(
    private val `$searchLocation`: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Passes each new value unchanged to the location search state.
        setSearchLocation(`$searchLocation`, newValue)
    }
}
