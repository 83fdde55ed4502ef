/*
 * Hides the settings popup by setting its shared visibility flag to false.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState

internal class HideSettingsPopupAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
