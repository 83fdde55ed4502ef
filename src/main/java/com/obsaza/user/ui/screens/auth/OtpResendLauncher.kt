package com.obsaza.user.ui.screens.auth

import android.content.Context
import android.os.CountDownTimer

import androidx.compose.runtime.MutableState

internal class OtpResendLauncher(
    private val checkCountForOtp: MutableState<Int>,
    private val mobile: String?,
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val countDownTimer: CountDownTimer,
    private val isDialog: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The counter is reset to 60 before the request; with no mobile nothing is sent and it
        // stays as it is.
        mobile?.let {
            checkCountForOtp.value = 60
            viewModel.createUserWithPhone(it)
                .collect(
                    collector =
                    OtpResendCollector(
                        context,
                        countDownTimer,
                        isDialog
                    ),
                )
        }
    }
}
