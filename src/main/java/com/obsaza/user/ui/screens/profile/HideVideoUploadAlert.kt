/*
 * Callback that hides the video upload alert by writing false into the shared state flag.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

private class HideVideoUploadAlert(
    private val showVideoUploadAlert: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showVideoUploadAlert.value = false
    }
}
