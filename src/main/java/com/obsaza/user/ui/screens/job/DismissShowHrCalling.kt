/*
 * Callback that sets the shared showHrCalling state to false, so composables reading it recompose.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState

internal class DismissShowHrCalling(private val showHrCalling: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showHrCalling.value = false
    }

}
