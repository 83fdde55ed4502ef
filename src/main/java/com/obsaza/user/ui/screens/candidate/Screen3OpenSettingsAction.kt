/*
 * Click handler that opens this app's system details page, closes the dialog and navigates to
 * CandidateVideo.
 */
package com.obsaza.user.ui.screens.candidate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.obsaza.user.navigation.NavigationItems

internal class Screen3OpenSettingsAction(
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Uri.fromParts builds an opaque "package:<packageName>" URI with no fragment, which names
        // the app whose details page should open.
        intent.setData(
            Uri.fromParts("package", context.packageName, null),
        )
        // The settings screen is launched before the state changes. If startActivity throws, the
        // dialog stays open and no navigation happens. Otherwise the app has already moved to
        // CandidateVideo when the user comes back.
        context.startActivity(intent)
        showDialog.value = false
        navController.navigate(NavigationItems.CandidateVideo.route)
    }
}
