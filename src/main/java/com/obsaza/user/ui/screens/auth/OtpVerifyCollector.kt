/*
 * Reacts to each OTP auto-verify response. Loading shows the dialog. Failure hides it and shows a
 * retry prompt. Success hides it and signs the candidate up. Given a candidate id, it loads the
 * candidate list and updates consent and language. It then navigates to trade selection or home
 * and stores a matching root-trade marker. Both success paths refresh local candidate data and
 * show the success message.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.utils.Response
import com.obsaza.user.utils.showMsg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class OtpVerifyCollector(
    private val candidateViewModel: CandidateViewModel,
    private val whatsappConsent: Boolean?,
    private val viewModel: AuthViewModel,
    private val navController: NavController,
    private val dataStoreViewModel: DataStoreViewModel,
    private val context: Context,
    private val ifOtpReceive: MutableState<Boolean>,
    private val isDialog: MutableState<Boolean>
) : FlowCollector<Response<String>> {

    override suspend fun emit(value: Response<String>) {
        setOtpReceiveState(ifOtpReceive, false)
        when (value) {
            is Response.Success -> {
                setOtpReceiveState(ifOtpReceive, false)
                setIsDialog(isDialog,false)
                // candidateSignUp runs on the main dispatcher, and a null result falls to the else
                // branch like a missing id.
                val signUpCandidate = withContext(Dispatchers.Main) {
                    viewModel.candidateSignUp()
                }
                if (signUpCandidate?.candidateId != null) {
                    candidateViewModel.getCandidateListForFirstScreen(signUpCandidate.userId)
                    candidateViewModel.updateCandidate(
                        Candidate(
                            signUpCandidate.candidateId,
                            whatsAppConsent = whatsappConsent,
                            preferredLanguageId = viewModel.candidateLanguage?.toInt()
                        ), null
                    )
                    // Candidates without a trade must pick one before reaching home
                    if (candidateViewModel.candidateResponse?.trade?.masterName == null || candidateViewModel.candidateResponse?.trade?.masterName == "null") {
                        // Reached when masterName is null or the text "null", which includes a
                        // null candidateResponse or trade.
                        navController.navigate(NavigationItems.SelectTrade.route)
                        dataStoreViewModel.storeRootTrade("NavigationItems.SelectTrade.route")
                    }else{
                        navController.navigate(NavigationItems.Home.route)
                        dataStoreViewModel.storeRootTrade("NotAllowed")
                    }
                    candidateViewModel.getCandidateEntityLocalData()
                    context.showMsg(value.data)
                    setOtpReceiveState(ifOtpReceive, false)
                } else {
                    // Without a candidate id there is no update or navigation here, yet the
                    // success message is still shown.
                    candidateViewModel.getCandidateEntityLocalData()
                    context.showMsg(value.data)
                    setOtpReceiveState(ifOtpReceive, false)
                }

            }

            is Response.Failure -> {
                // The response's own failure details are not shown, only this fixed prompt.
                setIsDialog(isDialog,false)
                context.showMsg("Please try again...")
            }

            is Response.Loading -> {
                setIsDialog(isDialog,true)
            }
        }
    }

}
