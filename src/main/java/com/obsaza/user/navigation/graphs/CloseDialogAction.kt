/*
 * A callback that hides a dialog by setting its shared visibility flag to false.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.MutableState

internal class CloseDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
