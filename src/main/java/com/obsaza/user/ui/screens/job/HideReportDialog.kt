/*
 * Counterpart of ShowReportDialog that hides the dialog by writing false to openDialog.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState

internal class HideReportDialog(private val openDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        openDialog.value = false
    }
}
