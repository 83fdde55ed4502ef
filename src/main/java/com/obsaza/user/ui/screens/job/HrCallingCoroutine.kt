/*
 * Suspend block, usable as a coroutine body, that sets the shared showHrCalling state to true and
 * leaves its scope argument unused.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class HrCallingCoroutine(private val showHrCalling: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            showHrCalling.value = true
        }
    }

}
