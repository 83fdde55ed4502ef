/*
 * Callback that opens the report dialog by setting openDialog to true.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState

internal class ShowReportDialog(private val openDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        openDialog.value = true
    }
}
