/*
 * Adapts a per-item key function to index lookups; the index must be within items.
 */
package com.obsaza.user.ui.screens.profile

private class AutoCompleteTextViewItemsKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
