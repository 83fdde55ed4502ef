package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.content.Intent
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Closure to open the location settings.
 *
 * @param context The context used to start the activity.
 * @param showDialog A mutable state indicating whether to show the dialog.
 * @param isLocationEnabled A boolean reference indicating whether location is enabled.
 */
class OpenLocationSettings(
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    private val isLocationEnabled: Ref.BooleanRef
): () -> Unit {
    override fun invoke() {
        // The intent carries no data, so it opens the system location screen.
        context.startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
        showDialog.value = false
        // Set as soon as settings are opened, not when location is actually turned on; the caller
        // sees it through the shared reference.
        isLocationEnabled.element = true
    }
}
