package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

/**
 * A function that closes the dialog.
 * @param openDialog A mutable state that indicates whether to show the dialog.
 */
class CloseDialog(
    private val openDialog: MutableState<Boolean>
): () -> Unit {
    /**
     * Only hides the dialog; no other state is touched.
     */
    override fun invoke() {
        openDialog.value = false
    }

}
