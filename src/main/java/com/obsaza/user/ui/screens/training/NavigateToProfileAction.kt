/*
 * Callback that moves the given NavController to the profile screen route, pushing it onto the
 * back stack.
 */
package com.obsaza.user.ui.screens.training

import androidx.navigation.NavController

import com.obsaza.user.navigation.NavigationItems

internal class NavigateToProfileAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationItems.Profile.route)
    }
}
