/*
 * Inverts the shared audio flag each time it is invoked, which is the same behaviour as
 * ToggleAudioAction.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.runtime.MutableState

fun interface ToggleAudioButtonAction : () -> Unit {

    class Default(private val audioEnabled: MutableState<Boolean>) : ToggleAudioButtonAction {
        override fun invoke() {
            audioEnabled.value = !audioEnabled.value
        }
    }
}
