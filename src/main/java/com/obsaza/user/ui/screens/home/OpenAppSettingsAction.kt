/*
 * Opens the system details page for this app, then clears the dialog flag so the popup closes
 * after launch.
 */
package com.obsaza.user.ui.screens.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

internal class OpenAppSettingsAction(
    private val context: Context,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        ).also {
            context.startActivity(it)
        }
        showDialog.value = false
    }
}
