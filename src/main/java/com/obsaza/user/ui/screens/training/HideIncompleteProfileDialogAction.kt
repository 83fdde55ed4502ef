/*
 * Dismisses the incomplete-profile dialog that CourseApplyAction opens, by clearing the same
 * shared flag.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.MutableState

internal class HideIncompleteProfileDialogAction(
    private val showIncompleteProfileDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showIncompleteProfileDialog.value = false
    }
}
