package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.runtime.MutableState

/**
 * A function that opens the application settings.
 * @param context The context used to start the activity.
 * @param openDialog A mutable state that indicates whether to show the dialog.
 */
class OpenAppSettings(
    private val context: Context,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val intent =
            Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" scheme with this app's package name opens this app's own details page.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
        // Runs only after startActivity returns; if the launch throws, the dialog stays open.
        openDialog.value = false
    }
}
