/*
 * Flips the shared audio flag each time it is invoked as a click handler.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState

class AudioToggleClick(private val audioEnabled: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        audioEnabled.value = !audioEnabled.value
    }
}
