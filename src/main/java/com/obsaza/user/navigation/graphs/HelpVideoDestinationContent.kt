/*
 * Builds the help video destination as a callable object. Invoking it composes HelpVideoScreen
 * with the job view model and controller, then HelpTopBar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.HelpTopBar
import com.obsaza.user.ui.screens.help.HelpVideoScreen
import com.obsaza.user.ui.screens.job.JobViewModel

internal class HelpVideoDestinationContent(
    private val jobViewModel: JobViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        HelpVideoScreen(jobViewModel = jobViewModel, navController)
        // The cast to NavController always succeeds because NavHostController is a subclass of
        // NavController.
        HelpTopBar(navController = navController as androidx.navigation.NavController)
    }
}
