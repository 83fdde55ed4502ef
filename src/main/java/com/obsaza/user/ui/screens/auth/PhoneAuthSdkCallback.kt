/*
 * Adapts the Truecaller OAuth callback to this app's sign-in: a successful result goes to
 * signInUsingCustomToken together with the code verifier held by the auth view model, and a
 * failure or a required verification flips the flag that shows the phone-number login.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError

// ------------------------- Helper Classes ------------------------- //
class PhoneAuthSdkCallback(
    private val viewModel: AuthViewModel,
    private val candidateViewModel: CandidateViewModel,
    private val isChecked: MutableState<Boolean>,
    private val navController: NavController,
    private val dataStoreViewModel: DataStoreViewModel,
    private val isDialog: MutableState<Boolean>,
    private val context: Context,
    private val showLoginWithPhone: MutableState<Boolean>
) : TcOAuthCallback {

    override fun onSuccess(oAuthData: TcOAuthData) {
        // If the code verifier is null, the OAuth data is dropped and nothing on screen changes.
        viewModel.codeVerifier?.let {
            signInUsingCustomToken(
                viewModel = viewModel,
                candidateViewModel = candidateViewModel,
                isChecked = isChecked,
                navController = navController,
                dataStoreViewModel = dataStoreViewModel,
                isDialog = isDialog,
                context = context,
                data = oAuthData,
                codeVerifier = it
            )
        }
    }

    override fun onFailure(oAuthError: TcOAuthError) {
        // This toggles rather than sets, so the result depends on the flag's prior value: false
        // becomes true, and a second such callback turns it back to false.
        showLoginWithPhone.value = !showLoginWithPhone.value
    }

    override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
        showLoginWithPhone.value = !showLoginWithPhone.value
    }
}
