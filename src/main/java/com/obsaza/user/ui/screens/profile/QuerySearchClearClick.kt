/*
 * Wraps a clear callback as a function object that forwards every call to it.
 */
package com.obsaza.user.ui.screens.profile

internal class QuerySearchClearClick(
    private val onClearClick: () -> Unit
): () -> Unit {
    override fun invoke() {
        onClearClick()
    }
}
