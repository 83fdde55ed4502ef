/*
 * Callback that sets the shared showIncompleteProfileDialog state to false; any composable reading
 * that state recomposes without it.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState

internal class DismissShowIncompleteProfileDialog(private val showIncompleteProfileDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showIncompleteProfileDialog.value = false
    }

}
