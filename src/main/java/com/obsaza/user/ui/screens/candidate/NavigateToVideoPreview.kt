/*
 * Navigates to the multiple-video preview route, with the URI appended after a slash as a path
 * segment.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.navigation.NavController

import com.obsaza.user.navigation.NavigationItems

internal class NavigateToVideoPreview(private val navController: NavController, private val uriEncoded: String) {

    suspend operator fun invoke() {
        // The URI must already be encoded. Raw slashes would split it into extra route segments.
        navController.navigate(NavigationItems.MultipleVideoPreview.route + "/" + uriEncoded)
    }
}
