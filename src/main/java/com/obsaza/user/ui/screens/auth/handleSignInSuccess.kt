/*
 * Finishes a Google sign-in: if the state holds a success, it shows a toast, signs the candidate
 * up on the main dispatcher and, when a candidate id comes back, loads the first-screen list,
 * saves consent and language, and navigates by whether a trade is set. Local candidate data is
 * reloaded whether or not an id came back.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleSignInSuccess(
    googleSignInState: GoogleSignInState,
    context: Context,
    candidateViewModel: CandidateViewModel,
    isChecked: MutableState<Boolean>,
    viewModel: AuthViewModel,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel,
) {
    if (googleSignInState.success != null) {
        Toast.makeText(
            context,
            "Sign In Success",
            Toast.LENGTH_LONG
        ).show()
        // The sign-up result may be null, and the safe call below sends a null response down the
        // else branch just like a missing candidate id.
        withContext(Dispatchers.Main) {
            viewModel.candidateSignUp()
        }.let { response ->
            if (response?.candidateId != null) {
                candidateViewModel.getCandidateListForFirstScreen(
                    response.userId
                )
                // Sends only the candidate id, the WhatsApp consent from the checkbox and the
                // language. Every other field goes as null.
                candidateViewModel.updateCandidate(
                    Candidate(
                        response.candidateId,
                        tradeId = null,
                        gender = null,
                        email = null,
                        education = null,
                        whatsAppConsent = isChecked.value,
                        preferredLanguageId = viewModel.candidateLanguage?.toInt()
                    ),
                    null
                )
                // navigate depending on whether the candidate already has a trade
                if (candidateViewModel.candidateResponse?.trade?.masterName == null || candidateViewModel.candidateResponse?.trade?.masterName.toString() == "null"){
                    // A trade name that is null or turns into the text "null" counts as no trade,
                    // so the user goes to trade selection.
                    navController.navigate(NavigationItems.SelectTrade.route)
                    dataStoreViewModel.storeRootTrade("NavigationItems.SelectTrade.route")
                }else{
                    // A candidate with a named trade goes straight to Home, and "NotAllowed" is
                    // stored as the root-trade value.
                    navController.navigate(NavigationItems.Home.route)
                    dataStoreViewModel.storeRootTrade("NotAllowed")

                }
                candidateViewModel.getCandidateEntityLocalData()
            } else {
                // Without a candidate id nothing is updated and no navigation happens; only local
                // data is reloaded.
                candidateViewModel.getCandidateEntityLocalData()
            }
        }
    }
}
