/*
 * Item callback that accepts any value, including null, and ignores it.
 */
package com.obsaza.user.ui.screens.profile

private object AutoCompleteTextViewNoOpItem : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
