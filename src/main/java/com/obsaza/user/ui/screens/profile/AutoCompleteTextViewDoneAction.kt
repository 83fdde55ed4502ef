/*
 * Builds the done-action callback: it clears the given view's focus, then runs onDoneActionClick.
 */
package com.obsaza.user.ui.screens.profile

import android.view.View

@Suppress("NOTHING_TO_INLINE")
internal inline fun AutoCompleteTextViewDoneAction(
    view: View,
    crossinline onDoneActionClick: () -> Unit
): () -> Unit = {
    view.clearFocus()
    onDoneActionClick()
}
