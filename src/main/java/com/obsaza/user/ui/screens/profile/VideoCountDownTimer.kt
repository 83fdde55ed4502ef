/*
 * Counts ticks into shared state: each 1000 ms tick of the countdown adds one to
 * checkcountForCamera, and finishing adds nothing more.
 */
package com.obsaza.user.ui.screens.profile

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

class VideoCountDownTimer(
    millisInFuture: Long,
    private val checkcountForCamera : MutableState<Int>
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        checkcountForCamera.value += 1
    }

    override fun onFinish() {}

}
