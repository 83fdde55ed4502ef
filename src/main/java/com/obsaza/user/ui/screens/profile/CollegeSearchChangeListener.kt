/*
 * Adapts a String callback to the college search text: each new string is handed to
 * setSearchCollege together with the held state.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class CollegeSearchChangeListener(
    private val searchCollege: MutableState<String>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        setSearchCollege(searchCollege, p1)
    }
}
