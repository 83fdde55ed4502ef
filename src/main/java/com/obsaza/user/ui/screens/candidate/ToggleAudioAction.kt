/*
 * Flips the shared audio-enabled flag each time it is invoked, so two calls restore the original
 * value.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.runtime.MutableState

fun interface ToggleAudioAction : () -> Unit {

    class Default(private val audioEnabled: MutableState<Boolean>) : ToggleAudioAction {
        override fun invoke() {
            audioEnabled.value = !audioEnabled.value
        }
    }
}
