/*
 * Callback that opens this app's details page in system Settings, closes the dialog controlled by
 * showDialog1, and then navigates to the candidate video route.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

internal class OpenAppSettingsAndNavigateToCandidateVideo(
    private val context: Context,
    private val showDialog1: MutableState<Boolean>,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI built from this app's package name selects which app's details page
            // Settings shows.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
        // startActivity returns at once, so the dialog closes and navigation happens without
        // waiting for the user to come back from Settings.
        showDialog1.value = false
        navController.navigate(NavigationItems.CandidateVideo.route)
    }
}
