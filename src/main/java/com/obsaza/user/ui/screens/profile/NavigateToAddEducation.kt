/*
 * Callback that pushes the add-education route onto the given NavController each time it runs.
 */
package com.obsaza.user.ui.screens.profile

import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

internal class NavigateToAddEducation(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavigationItems.AddEducation.route)
    }
}
