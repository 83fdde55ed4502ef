package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

/**
 * Forwards every typed value, including an empty string, unchanged to searchLocation.
 */
internal class SearchLocationChanged(private val searchLocation: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        setSearchLocation(searchLocation, p1)
    }
}
