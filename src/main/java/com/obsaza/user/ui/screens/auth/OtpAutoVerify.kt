/*
 * Starts automatic OTP verification by setting the OTP-received flag to false, then collecting the
 * view model's otpAutoVerify flow into an OtpVerifyCollector that handles each response. The call
 * suspends until that flow completes.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

suspend fun collectOtpAutoVerify(
    viewModel: AuthViewModel,
    ifOtpReceive: MutableState<Boolean>,
    candidateViewModel: CandidateViewModel,
    whatsappConsent: Boolean?,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel,
    context: Context,
    isDialog: MutableState<Boolean>
) {
    setOtpReceiveState(ifOtpReceive,false)
    viewModel.otpAutoVerify().collect(
        OtpVerifyCollector(
            candidateViewModel,
            whatsappConsent,
            viewModel,
            navController,
            dataStoreViewModel,
            context,
            ifOtpReceive,
            isDialog
        )
    )

}
