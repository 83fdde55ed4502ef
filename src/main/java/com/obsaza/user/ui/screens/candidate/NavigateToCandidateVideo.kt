/*
 * Adapts navigation to the candidate video route into a no-argument function that can be passed
 * where a callback is expected.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.navigation.NavController

import com.obsaza.user.navigation.NavigationItems

internal class NavigateToCandidateVideo(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavigationItems.CandidateVideo.route)
    }
}
