package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

/**
 * A function that dismisses the cancel resume alert.
 * @param showCancelResumeAlert A mutable state that indicates whether the cancel resume alert is shown.
 */
class CancelResumeAlertDismiss(
    private val showCancelResumeAlert: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Only hides the cancel-resume alert; calling it again changes nothing.
        showCancelResumeAlert.value = false
    }
}
