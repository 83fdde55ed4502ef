/*
 * Builds a no-argument click callback that clears the view's focus, then passes the captured
 * prediction to onItemClick.
 */
package com.obsaza.user.ui.screens.profile

import android.view.View

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> AutoCompleteTextViewItemClickAction(
    view: View,
    crossinline onItemClick: (T) -> Unit,
    prediction: T
): () -> Unit = {
    view.clearFocus()
    onItemClick(prediction)
}
