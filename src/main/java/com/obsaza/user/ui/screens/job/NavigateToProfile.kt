/*
 * Callback that navigates to the profile screen by passing NavigationItems.Profile.route to the
 * shared navController.
 */
package com.obsaza.user.ui.screens.job

import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

internal class NavigateToProfile(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(NavigationItems.Profile.route)
    }

}
