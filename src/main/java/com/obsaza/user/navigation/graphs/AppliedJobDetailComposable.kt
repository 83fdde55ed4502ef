/*
 * Holds the view model and controller for the applied-job detail destination and, when invoked
 * with a back-stack entry, emits the detail screen followed by its top bar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.AppliedJobTopBar
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.profile.AppliedJobDetailScreen

internal class AppliedJobDetailComposable(
    private val jobViewModel: JobViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        AppliedJobDetailScreen(jobViewModel)
        AppliedJobTopBar(navController)
    }
}
