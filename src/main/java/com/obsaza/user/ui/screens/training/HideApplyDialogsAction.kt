/*
 * Closes the showDialog and applyButtonDialog dialogs together by setting both shared flags to
 * false.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.MutableState

internal class HideApplyDialogsAction(
    private val showDialog: MutableState<Boolean>,
    private val applyButtonDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        applyButtonDialog.value = false
    }
}
