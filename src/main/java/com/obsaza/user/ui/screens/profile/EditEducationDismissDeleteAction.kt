/*
 * Cancels the delete prompt by passing false to setShowDeleteDialog, leaving the education entry
 * unchanged.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

private class EditEducationDismissDeleteAction(
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setShowDeleteDialog(showDeleteDialog, false)
    }
}
