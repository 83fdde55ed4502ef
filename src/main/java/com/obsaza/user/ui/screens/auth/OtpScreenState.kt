package com.obsaza.user.ui.screens.auth

import androidx.compose.runtime.MutableState

// Writers and reader of the OTP screen's state holders, used by its timer, actions and collectors.
internal fun setAutoOtp(state: MutableState<String>, value: String) { state.value = value }
internal fun MutableState<String>.readAutoOtp(): String = value
internal fun setOtp(state: MutableState<String>, value: String) { state.value = value }
internal fun setIfOtpReceive(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setOtpReceiveState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setIsDialog(state: MutableState<Boolean>, value: Boolean) { state.value = value }
