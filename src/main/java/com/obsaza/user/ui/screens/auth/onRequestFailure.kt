/*
 * Hands the failure path to createUserWithPhoneInFirebase. The view model, the entered mobile
 * number, the consent checkbox state and the loading dialog state pass through unchanged under the
 * callee's parameter names.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

suspend fun onRequestFailure(
    viewModel: AuthViewModel,
    mobileState: MutableState<String>,
    context: Context,
    navController: NavController,
    isChecked: MutableState<Boolean>,
    isDialogState: MutableState<Boolean>
) {
    createUserWithPhoneInFirebase(
        model = viewModel,
        text = mobileState,
        context = context,
        navController = navController,
        isChecked = isChecked,
        isDialog = isDialogState
    )
}
