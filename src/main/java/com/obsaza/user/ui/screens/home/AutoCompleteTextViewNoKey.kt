/*
 * Key selector that ignores its argument and always returns null.
 */
package com.obsaza.user.ui.screens.home

private class AutoCompleteTextViewNoKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
