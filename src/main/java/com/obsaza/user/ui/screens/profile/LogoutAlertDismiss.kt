package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

/**
 * A function that dismisses the logout alert.
 * @param showLogoutAlert A mutable state that indicates whether the logout alert is shown.
 */
class LogoutAlertDismiss (
    private val showLogoutAlert: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only hides the logout alert; logout itself is neither performed nor cancelled.
        showLogoutAlert.value = false
    }
}
