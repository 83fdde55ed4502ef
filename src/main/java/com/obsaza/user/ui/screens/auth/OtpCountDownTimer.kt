/*
 * Drives the OTP screen's once-per-second countdown for the given duration, lowering the shared
 * counter each tick and checking the view model for an auto-read OTP.
 */
package com.obsaza.user.ui.screens.auth

import android.os.CountDownTimer

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

class OtpCountDownTimer(
    time: Long,
    private val checkCountForOtp: MutableState<Int>,
    private val viewModel: AuthViewModel,
    private val getOtp: Ref.ObjectRef<String>,
    private val check: Ref.BooleanRef,
    private val autoOtp: MutableState<String>,
    private val ifOtpReceive: MutableState<Boolean>,
) : CountDownTimer(time, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        checkCountForOtp.value = checkCountForOtp.value - 1
        setAutoOtp(autoOtp, viewModel.otp())

        // getOtp is overwritten on every tick, even with a blank value; only a non-blank one
        // clears check and raises ifOtpReceive.
        getOtp.element = autoOtp.readAutoOtp()
        if (getOtp.element.isNotBlank()) {
            check.element = false
            setIfOtpReceive(ifOtpReceive, true)
        }
    }

    override fun onFinish() {
    }
}
