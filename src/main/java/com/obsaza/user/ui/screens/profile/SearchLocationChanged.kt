package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

/**
 * Returns a handler that copies each new text value into searchLocation.
 */
@Suppress("FunctionName")
internal fun SearchLocationChanged(searchLocation: MutableState<String>): (String) -> Unit = {
    setSearchLocation(searchLocation, it)
}
