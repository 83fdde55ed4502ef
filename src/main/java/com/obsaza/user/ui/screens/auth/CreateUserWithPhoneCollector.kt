/*
 * Turns each state of a user-creation flow into UI work: Loading shows the progress dialog,
 * Failure hides it with a generic message, and Success hides it, signs the candidate up, saves
 * consent and language, then navigates by trade. The dialog and consent flags are Compose state
 * shared with the screen that built this collector.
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

// Collects the result of creating the user with the phone number
class CreateUserWithPhoneCollector(
    private val candidateViewModel: CandidateViewModel,
    private val isChecked: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val navController: NavController,
    private val dataStoreViewModel: DataStoreViewModel,
    private val isDialog: MutableState<Boolean>,
    private val context: Context
) : FlowCollector<Response<String>> {
    override suspend fun emit(value: Response<String>) {
        when (value) {
            is Response.Success -> {
                isDialog.value = false // Hide dialog
                value.data?.let { context.showMsg(it) } // Show a success message
                // Sign-up runs on the main dispatcher whatever context the flow emits on, and its
                // result supplies both the user id and the candidate id used below.
                val createNewCandidateRequest = withContext(Dispatchers.Main) {
                    viewModel.candidateSignUp()
                }
                // A null result or a null user id returns here with the dialog already hidden and
                // no navigation.
                val userId = createNewCandidateRequest?.userId ?: return
                candidateViewModel.getCandidateListForFirstScreen(
                    userId
                )
                // Only the id, WhatsApp consent and language are sent; the language text is parsed
                // as an integer, and a null language gives a null id.
                candidateViewModel.updateCandidate(
                    Candidate(
                        id = createNewCandidateRequest.candidateId,
                        whatsAppConsent = isChecked.value,
                        preferredLanguageId = viewModel.candidateLanguage?.toInt()
                    ),
                    null
                    )
                // A master name such as "Electrician" leads to Home, while null or the literal
                // text "null" leads to trade selection, and each route stores its own marker
                // through the data store view model.
                if (candidateViewModel.candidateResponse?.trade?.masterName != null) {
                    if (candidateViewModel.candidateResponse?.trade?.masterName != "null") {
                        navController.navigate(NavigationItems.Home.route)
                        dataStoreViewModel.storeRootTrade("NotAllowed")

                    } else {
                        navController.navigate(NavigationItems.SelectTrade.route)
                        dataStoreViewModel.storeRootTrade("NavigationItems.SelectTrade.route")
                    }
                } else{
                    navController.navigate(NavigationItems.SelectTrade.route)
                    dataStoreViewModel.storeRootTrade("NavigationItems.SelectTrade.route")
                }
                return
            }

            is Response.Failure -> {
                isDialog.value = false // Hide dialog on failure
                context.showMsg("Could not create user. Please try again.") // Tell the user it failed
                return
            }
            is Response.Loading -> {
                isDialog.value = true // Show dialog during loading
                return
            }
        }
    }



}
