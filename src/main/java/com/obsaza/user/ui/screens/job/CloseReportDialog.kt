/*
 * Builds a callback that closes the dialog by setting openDialog false.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState

fun closeReportDialog(
    openDialog: MutableState<Boolean>
): () -> Unit {
    return {
        openDialog.value = false
    }
}
