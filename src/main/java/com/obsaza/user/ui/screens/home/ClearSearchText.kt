/*
 * Empties the shared search text state whenever invoked, so readers see blank input.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState

internal class ClearSearchText(
    private val valueState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        valueState.value = ""
    }
}
