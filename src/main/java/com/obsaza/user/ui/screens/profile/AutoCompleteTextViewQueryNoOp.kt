/*
 * Query-change callback that discards the new text and does nothing.
 */
package com.obsaza.user.ui.screens.profile

private object AutoCompleteTextViewQueryNoOp : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
