package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

/**
 * A function that dismisses the upload resume alert.
 * @param showUploadResumeAlert A mutable state that indicates whether the upload resume alert is shown.
 */
class UploadResumeAlertDismiss(
    private val showUploadResumeAlert: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only hides the upload-resume alert; calling it again changes nothing.
        showUploadResumeAlert.value = false
    }
}
