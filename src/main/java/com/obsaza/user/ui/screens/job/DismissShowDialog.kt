/*
 * Callback that hides a dialog by setting its shared Compose state flag to false.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState

internal class DismissShowDialog(private val showDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }

}
