/*
 * Singleton click handler that does nothing; its type matches any zero-argument callback.
 */
package com.obsaza.user.ui.screens.profile

private object AutoCompleteTextViewNoOpClick : (() -> Unit) {
    override fun invoke() = Unit
}
