/*
 * Default clear action that does nothing when it is invoked.
 */
package com.obsaza.user.ui.screens.home

private class AutoCompleteTextViewNoOpClearAction : () -> Unit {
    override fun invoke() = Unit
}
