/*
 * Lets a Compose DisposableEffect cancel its CountDownTimer when the effect leaves composition or
 * its keys change.
 */
package com.obsaza.user.ui.screens.candidate

import android.os.CountDownTimer
import androidx.compose.runtime.DisposableEffectResult

class CountDownTimerDisposable(private val countDownTimer: CountDownTimer) :
    DisposableEffectResult {
    override fun dispose() {
        countDownTimer.cancel()
    }

}
