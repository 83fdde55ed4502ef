/*
 * Wraps a clear callback as a function object that forwards each invocation unchanged.
 */
package com.obsaza.user.ui.screens.home

internal class AutoCompleteTextViewClearClick(
    private val onClearClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClearClick()
}
