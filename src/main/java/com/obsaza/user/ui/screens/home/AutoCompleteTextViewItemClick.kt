/*
 * Click handler bound to one prediction. It clears the view's focus, then hands that same
 * prediction to onItemClick.
 */
package com.obsaza.user.ui.screens.home

import android.view.View

private class AutoCompleteTextViewItemClick(
    private val view: View,
    private val onItemClick: (Any) -> Unit,
    private val prediction: Any
) : () -> Unit {
    override fun invoke() {
        view.clearFocus()
        onItemClick(prediction)
    }
}
