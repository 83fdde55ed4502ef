/*
 * Callback that behaves the same as NavigateToAddEducation: each run pushes the add-education
 * route onto the given controller.
 */
package com.obsaza.user.ui.screens.profile

import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

internal class NavigateToAddEducationAgain(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigate(NavigationItems.AddEducation.route)
    }
}
