/*
 * Handles a successful phone authentication request by going straight to the same Firebase user
 * creation step, with its arguments passed through unchanged.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal suspend fun phoneAuthOnRequestSuccess(
    viewModel: AuthViewModel,
    mobile: MutableState<String>,
    context: Context,
    navController: NavController,
    isChecked: MutableState<Boolean>,
    isDialog: MutableState<Boolean>
) {
    // Create the user in Firebase with the entered phone number
    createUserWithPhoneInFirebase(viewModel, mobile, context, navController, isChecked, isDialog)
}
