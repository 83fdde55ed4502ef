/*
 * Adapts a per-item contentType function to index lookups by reading items[index] first.
 */
package com.obsaza.user.ui.screens.profile

private class AutoCompleteTextViewItemsContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
