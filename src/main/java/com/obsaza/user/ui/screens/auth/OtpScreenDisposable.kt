/*
 * Cancels the OTP countdown timer when the owning Compose effect is disposed.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.runtime.DisposableEffectResult

class OtpScreenDisposable(private val countDownTimer: OtpCountDownTimer): DisposableEffectResult {
    override fun dispose() {
        countDownTimer.cancel()
    }
}
