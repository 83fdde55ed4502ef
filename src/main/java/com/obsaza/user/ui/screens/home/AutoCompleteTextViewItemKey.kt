/*
 * Turns a list index into an item key by applying key to items[index].
 */
package com.obsaza.user.ui.screens.home

private class AutoCompleteTextViewItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
