/*
 * Fires a verification request, then collects the view model's phone sign-up flow and updates the
 * UI on each emission. Loading shows the dialog, and Success hides it, shows the message and opens
 * the OTP screen. Failure hides it and asks for a retry.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.Response
import com.obsaza.user.utils.showMsg
import com.truecaller.android.sdk.common.VerificationCallback

suspend fun verifyAndCollectUser(
    viewModel: AuthViewModel,
    apiCallback: VerificationCallback,
    context: Context,
    mobileState: MutableState<String>,
    navController: NavController,
    isChecked: MutableState<Boolean>,
    isDialogState: MutableState<Boolean>
) {
    requestVerification(apiCallback, context, mobileState)
    // collect suspends until the flow completes, so this function returns only after the last
    // emission.
    viewModel.createUserWithPhone(mobileState.value).collect {
        if (it is Response.Success) {
            isDialogState.value = false
            context.showMsg(it.data)
            // With the box checked and mobile 9876543210, this navigates to the Otp route followed
            // by "/true/9876543210".
            navController.navigate(NavigationItems.Otp.route + "/" + isChecked.value + "/" + mobileState.value)

        } else if (it is Response.Failure) {
            println("$it  checking-done")
            isDialogState.value = false
            context.showMsg("Please try again...")
        } else if (it is Response.Loading) {
            isDialogState.value = true
        }
    }

}
