/*
 * Default item action that accepts any item, null included, and ignores it.
 */
package com.obsaza.user.ui.screens.home

private class AutoCompleteTextViewNoOpItemAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
