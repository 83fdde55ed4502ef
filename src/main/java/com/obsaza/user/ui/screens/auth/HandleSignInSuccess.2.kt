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

/**
 * Nothing happens, not even the toast, unless googleSignInState.success is set.
 */
suspend fun handleSignInSuccess(
    googleSignInState: GoogleSignInState,
    context: Context,
    candidateViewModel: CandidateViewModel,
    isChecked: MutableState<Boolean>,
    viewModel: AuthViewModel,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel
    ) {
if(googleSignInState.success==null)
    return
    Toast.makeText(context, "Sign In Success", Toast.LENGTH_LONG).show()
    val result= withContext(Dispatchers.Main){
        viewModel.candidateSignUp()}
    if(result?.candidateId!=null){
        candidateViewModel.getCandidateListForFirstScreen(result.userId)
        val updatedQuery=Candidate(
            result.candidateId,
            isOtherState = isChecked.value,
            candidateLanguage = viewModel.candidateLanguage?.toInt()
        )
        candidateViewModel.updateCandidate(updatedQuery,null)
        // A trade name that is null or the literal text "null" both count as no trade, so the user
        // is sent to trade selection.
        if(candidateViewModel.candidateResponse?.trade?.masterName==null||candidateViewModel.candidateResponse?.trade?.masterName=="null"){
            navController.navigate(NavigationItems.SelectTrade.route)
            dataStoreViewModel.storeRootTrade("NavigationItems.SelectTrade.route")
        }else{
            navController.navigate(NavigationItems.Home.route)
            dataStoreViewModel.storeRootTrade("NotAllowed")
        }
    }else{
        // Without a candidateId, local candidate data is still loaded, but the update and
        // navigation are skipped.
        candidateViewModel.getCandidateEntityLocalData()
        return
    }
    candidateViewModel.getCandidateEntityLocalData()
}
