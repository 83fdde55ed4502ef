/*
 * Callback that pushes the edit-other-details route onto the given NavController each time it
 * runs.
 */
package com.obsaza.user.ui.screens.profile

import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

internal class NavigateToEditOtherDetails(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavigationItems.EditOtherDetails.route)
    }
}
