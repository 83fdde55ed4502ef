/*
 * Builds the career destination as a callable object. Invoking it composes CareerScreen,
 * CareerTopBar and BackPressSample in that order, and all three share one navigation controller.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.CareerTopBar
import com.obsaza.user.ui.screens.career.CareerScreen
import com.obsaza.user.ui.screens.career.CareerViewModel

internal class CareerDestinationContent(
    private val navController: NavHostController,
    private val careerViewModel: CareerViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CareerScreen(navController, careerViewModel)
        CareerTopBar(navController = navController)
        // BackPressSample gets the same controller as the screen and the bar.
        BackPressSample(navController)
    }
}
