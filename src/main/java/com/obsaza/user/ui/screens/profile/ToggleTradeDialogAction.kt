/*
 * Function object that inverts a shared Boolean MutableState on each call, usable as a click
 * toggle.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

class ToggleTradeDialogAction(private val showCustomDialogForTrade : MutableState<Boolean>): () -> Unit {

    override fun invoke() {
        showCustomDialogForTrade.value = !showCustomDialogForTrade.value!!
    }
}
