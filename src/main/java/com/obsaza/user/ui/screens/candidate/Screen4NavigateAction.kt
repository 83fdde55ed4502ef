/*
 * Clears showDialog and then navigates to CandidateVideo, the same route that
 * Screen3NavigateAction targets.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.obsaza.user.navigation.NavigationItems

internal class Screen4NavigateAction(
    private val showDialog: MutableState<Boolean>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The dialog state is cleared before navigating, so it is already false when the next
        // destination composes.
        showDialog.value = false
        navController.navigate(NavigationItems.CandidateVideo.route)
    }
}
