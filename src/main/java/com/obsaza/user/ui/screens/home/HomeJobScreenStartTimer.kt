/*
 * Launches a coroutine in the given scope that waits 15 seconds. It then writes appReviewStatus
 * into both dialogOpen and dialogTimerStarted. appReviewStatus is captured at construction, so a
 * later value needs a new instance.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HomeJobScreenStartTimer(
    private val coroutineScope: CoroutineScope,
    private val appReviewStatus: Boolean,
    private val dialogOpen: MutableState<Boolean>,
    private val dialogTimerStarted: MutableState<Boolean>
) : () -> Job {
    /**
     * Each call launches a separate job. Cancelling the returned Job before the delay ends leaves
     * both states untouched.
     */
    override fun invoke(): Job = coroutineScope.launch {
        delay(15000)
        // After the delay, the dialog state follows appReviewStatus
        if (!appReviewStatus) {
            dialogOpen.value = false
            dialogTimerStarted.value = false
        } else {
            dialogOpen.value = true
            dialogTimerStarted.value = true
        }
    }
}
