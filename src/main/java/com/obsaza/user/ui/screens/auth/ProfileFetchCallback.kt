/*
 * Bridges a profile lookup to candidate creation: when a phone number arrives, it starts
 * createUserWithPhone with the view models, Compose state, navigation and context this callback
 * was built with.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

class ProfileFetchCallback(
    private val viewModel: AuthViewModel,
    private val candidateViewModel: CandidateViewModel,
    private val isChecked: MutableState<Boolean>,
    private val navController: NavController,
    private val dataStoreViewModel: DataStoreViewModel,
    private val isDialog: MutableState<Boolean>,
    private val context: Context,
) : ProfileCallback {
    /**
     * A null profileData does nothing. Otherwise it is the phone number the candidate is created with.
     */
    override fun onProfileFetched(profileData: String?) {
        profileData?.let {
            createUserWithPhone(
                viewModel = viewModel,
                candidateViewModel = candidateViewModel,
                isChecked = isChecked,
                navController = navController,
                dataStoreViewModel = dataStoreViewModel,
                isDialog = isDialog,
                context = context,
                phoneNo = it
            )
        }
    }

    /**
     * Custom tokens are ignored by this callback; only profile data leads anywhere.
     */
    override fun onCustomTokenFetched(token: String?) {
    }

    /**
     * Errors are swallowed here, so the dialog flag and the screen stay as they were when an error
     * is reported.
     */
    override fun onError(errorMessage: String) {
    }
}
