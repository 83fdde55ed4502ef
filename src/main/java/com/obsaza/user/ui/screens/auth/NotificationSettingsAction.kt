/*
 * Returns a click handler that opens this app's system details settings, then hides the dialog by
 * setting its flag to false.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

fun notificationSettingsAction(context: Context, showDialog: MutableState<Boolean>): () -> Unit {
    // Opens the app's details settings screen
    return {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package URI selects this app's own details page.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)

        // Dismiss the dialog
        showDialog.value = false
    }
}
