/*
 * Acts as a no-argument callback that closes a dialog by setting the shared Compose state to
 * false.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.runtime.MutableState

internal class DismissNotificationSettingsPopup(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Calling the object as a function does the same as hideDialog.
     */
    override fun invoke() {
        hideDialog()
    }

    fun hideDialog() {
        showDialog.value = false
    }
}
