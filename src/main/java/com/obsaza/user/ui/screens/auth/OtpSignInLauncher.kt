/*
 * Sends the entered OTP to signInWithCredential and feeds every emitted result to an
 * OtpSignInCollector built from the same view models, navigation and dialog state.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

internal class OtpSignInLauncher(
    private val viewModel: AuthViewModel,
    private val otp: MutableState<String>,
    private val candidateViewModel: CandidateViewModel,
    private val whatsappConsent: Boolean?,
    private val navController: NavController,
    private val dataStoreViewModel: DataStoreViewModel,
    private val context: Context,
    private val isDialog: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // otp.value is read once, when invoke runs; invoke suspends until the sign-in flow
        // completes, so the caller's coroutine is held through sign-up and navigation.
        viewModel
            .signInWithCredential(otp.value)
            .collect(
                collector =
                    OtpSignInCollector(
                        candidateViewModel,
                        whatsappConsent,
                        viewModel,
                        navController,
                        dataStoreViewModel,
                        context,
                        isDialog
                    ),
            )
    }
}
