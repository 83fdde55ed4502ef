/*
 * Wraps a click callback as a function, forwarding every call unchanged.
 */
package com.obsaza.user.ui.screens.home

internal class ClearSearchAction(
    private val onClearClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClearClick.invoke()
    }
}
