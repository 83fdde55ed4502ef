/*
 * Click callback that closes the delete dialog without deleting anything.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

private class DismissDeleteDialogAction(
    private val showDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setDeleteDialogVisible(showDeleteDialog, false)
    }
}
