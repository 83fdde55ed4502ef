/*
 * Bundles the four dependencies of the applied-jobs destination so that one instance can serve as
 * its composable body, and invoking it emits the list content and then the top bar.
 */
package com.obsaza.user.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.topbar.MyAppliedJobTopBar
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.profile.appliedJobs

internal class AppliedJobsComposable(
    private val navController: NavHostController,
    private val jobViewModel: JobViewModel,
    private val profileViewModel: ProfileViewModel,
    private val candidateViewModel: CandidateViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Content is emitted before the top bar, and the sibling destinations keep the same order.
        appliedJobs(navController, jobViewModel, profileViewModel,candidateViewModel)
        MyAppliedJobTopBar(navController = navController)
    }
}
