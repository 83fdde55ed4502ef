/*
 * Counts seconds into a shared Compose state for as long as an Android countdown runs.
 */
package com.obsaza.user.ui.screens.candidate

import android.os.CountDownTimer

import androidx.compose.runtime.MutableState

class CandidateVideoCountDownTimer(
    totalTimeInMillis: Long,
    private val checkcountForCamera: MutableState<Int>
) : CountDownTimer(
    totalTimeInMillis,
    1000
) {
    override fun onTick(millisUntilFinished: Long) {
        // Each one-second tick bumps the counter so readers recompose. Finishing adds nothing
        // further.
        checkcountForCamera.value++
    }

    override fun onFinish() {

    }


}
