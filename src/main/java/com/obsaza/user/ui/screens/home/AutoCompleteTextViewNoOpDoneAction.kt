/*
 * Default done action that does nothing when it is invoked.
 */
package com.obsaza.user.ui.screens.home

private class AutoCompleteTextViewNoOpDoneAction : () -> Unit {
    override fun invoke() = Unit
}
