package com.obsaza.user.ui.screens.profile

import android.content.Context

/**
 * Closure to logout from the application.
 *
 * @param context The context passed to the logout.
 * @param profileViewModel The profile view model used to perform logout.
 */
class LogoutAction(
    private val profileViewModel: ProfileViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // All logout work is left to the view model, using the context captured at construction.
        profileViewModel.logout(
            context = context
        )
    }
}
