/*
 * Maps a list index to a content type by passing items[index] to contentType. An index outside
 * items throws.
 */
package com.obsaza.user.ui.screens.home

private class AutoCompleteTextViewContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items.get(index))
}
