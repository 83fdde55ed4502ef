/*
 * Closes the apply-button dialog by clearing its shared flag, as a () -> Unit callback.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.MutableState

internal class HideApplyButtonDialogAction(
    private val applyButtonDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        applyButtonDialog.value = false
    }
}
