/*
 * Click handler that closes a dialog by setting its shared open flag to false.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.runtime.MutableState

class DismissCandidateVideoDialog(private val openDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }

}
