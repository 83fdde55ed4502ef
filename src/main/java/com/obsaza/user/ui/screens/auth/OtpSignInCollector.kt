/*
 * Reacts to each sign-in result: Loading shows the progress dialog, Failure only hides it, and
 * Success hides it and signs up the candidate. Success then either just refreshes local candidate
 * data, or also loads the candidate list, saves consent and language, and routes by trade.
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

internal class OtpSignInCollector(
    private val candidateViewModel: CandidateViewModel,
    private val whatsappConsent: Boolean?,
    private val viewModel: AuthViewModel,
    private val navController: NavController,
    private val dataStoreViewModel: DataStoreViewModel,
    private val context: Context,
    private val isDialog: MutableState<Boolean>,
) : FlowCollector<Response<String>> {
    override suspend fun emit(value: Response<String>) {
        when (value) {
            is Response.Success -> {
                setIsDialog(isDialog, false)
                // emit waits here until signUpCandidate returns on the main dispatcher; a null
                // response takes the same branch as a missing candidateId.
                val response = withContext(Dispatchers.Main) {
                    signUpCandidate(viewModel)
                }

                if (response?.candidateId == null) {
                    candidateViewModel.getCandidateEntityLocalData()

                    showMsg(context, value.data)

                } else {
                    candidateViewModel.getCandidateListForFirstScreen(
                        response.userId,
                    )
                    // Only id, WhatsApp consent and language are set; a null candidateLanguage
                    // leaves preferredLanguageId null.
                    val candidate = Candidate(
                        id = response.candidateId,
                        whatsAppConsent = whatsappConsent,
                        preferredLanguageId = viewModel.candidateLanguage?.toInt(),
                    )
                    candidateViewModel.updateCandidate(
                        candidate,
                        null,
                    )

                    // candidateResponse is read as it stands at this point. A masterName of null
                    // or the text "null" routes to SelectTrade; any other name routes to Home and
                    // stores "NotAllowed" as the root trade.
                    if (candidateViewModel.candidateResponse?.trade?.masterName != null && candidateViewModel.candidateResponse?.trade?.masterName != "null") {
                        navController.navigate(NavigationItems.Home.route)
                        dataStoreViewModel.storeRootTrade(
                            "NotAllowed",
                        )
                    } else {
                        navController.navigate(NavigationItems.SelectTrade.route)
                        dataStoreViewModel.storeRootTrade(
                            "NavigationItems.SelectTrade.route",
                        )
                    }

                    candidateViewModel.getCandidateEntityLocalData()

                    showMsg(context, value.data)
                }
            }

            is Response.Failure -> {
                // A failed sign-in shows no message and triggers no navigation; only the dialog is
                // hidden.
                setIsDialog(isDialog, false)
            }

            is Response.Loading -> {
                setIsDialog(isDialog, true)
            }
        }
    }
}
