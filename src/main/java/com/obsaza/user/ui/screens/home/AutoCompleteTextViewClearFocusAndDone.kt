/*
 * Function object that first drops focus from the given view, then runs the done callback.
 */
package com.obsaza.user.ui.screens.home

import android.view.View

internal class AutoCompleteTextViewClearFocusAndDone(
    private val view: View,
    private val onDoneActionClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        view.clearFocus()
        onDoneActionClick()
    }

}
