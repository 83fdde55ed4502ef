/*
 * Ties a VideoCountDownTimer to a DisposableEffect: the timer starts when the effect enters
 * composition and is cancelled on dispose, so ticks stop updating state afterwards.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class CountDownEffect(
    private val countDownTimer : VideoCountDownTimer
) : (
    (DisposableEffectScope) ->
    DisposableEffectResult
) {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        countDownTimer.start()
        return scope.onDispose { countDownTimer.cancel() }
    }

}
