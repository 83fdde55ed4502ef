/*
 * When invoked, blanks the captured and entered OTP and clears the received flag, so the screen
 * treats the code as not yet received.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

internal class OtpResetAction(
    private val getOtp: Ref.ObjectRef<String>,
    private val otp: MutableState<String>,
    private val ifOtpReceive: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        getOtp.element = ""
        setOtp(otp, "")
        setIfOtpReceive(ifOtpReceive, false)
    }
}
