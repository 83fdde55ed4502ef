/*
 * Click handler that navigates to the profile route whenever it is invoked.
 */
package com.obsaza.user.ui.screens.profile

import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

class ProfileNavigationClick(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavigationItems.Profile.route)
    }

}
