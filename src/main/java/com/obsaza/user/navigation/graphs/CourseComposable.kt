/*
 * Captures the controller and two view models for the course destination, and invoking it with a
 * back-stack entry emits the course screen, its top bar and the back-press handling in that order,
 * all sharing one controller.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.CourseTopBar
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.training.CourseScreen
import com.obsaza.user.ui.screens.training.CourseViewModel

internal class CourseComposable(
    private val navController: NavHostController,
    private val courseViewModel: CourseViewModel,
    private val dataStoreViewModel: DataStoreViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        CourseScreen(navController, courseViewModel, dataStoreViewModel)
        CourseTopBar(navController)
        BackPressSample(navController)
    }
}
