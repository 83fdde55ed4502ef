/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.obsaza.user.ui.screens.profile

private object AutoCompleteTextViewItemsContentTypeNone : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
