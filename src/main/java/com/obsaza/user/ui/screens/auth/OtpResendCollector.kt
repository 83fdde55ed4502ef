package com.obsaza.user.ui.screens.auth

import android.content.Context
import android.os.CountDownTimer

import androidx.compose.runtime.MutableState

import com.obsaza.user.utils.Response
import com.obsaza.user.utils.showMsg

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles resend results. Only a Success restarts the countdown; a Failure ends it.
 */
internal class OtpResendCollector(
    private val context: Context,
    private val countDownTimer: CountDownTimer,
    private val isDialog: MutableState<Boolean>
) : FlowCollector<Response<String>> {
    override suspend fun emit(value: Response<String>) {
        when (value) {
            is Response.Success -> {
                setIsDialog(isDialog, false)
                showMsg(context, value.data)
                // The timer starts only after the message is shown.
                countDownTimer.start()
            }

            is Response.Failure -> {
                setIsDialog(isDialog, false)
                showMsg(context, "Please try again...")
                // No countdown runs after a failure: it ends at once, so the resend button shows again.
                countDownTimer.onFinish()
            }

            is Response.Loading -> {
                setIsDialog(isDialog, true)
            }

        }
    }
}
