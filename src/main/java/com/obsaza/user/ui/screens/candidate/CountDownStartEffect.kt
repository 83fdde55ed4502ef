/*
 * Serves as a DisposableEffect body: each launch of the effect starts the given timer and returns
 * a CountDownTimerDisposable that wraps that same timer.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class CountDownStartEffect(
    private val countDownTimer: CandidateVideoCountDownTimer
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // The timer starts on every invocation, so a relaunched effect restarts it.
        countDownTimer.start()
        return CountDownTimerDisposable(countDownTimer)
    }
}
