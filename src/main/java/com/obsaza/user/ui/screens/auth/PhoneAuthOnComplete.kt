/*
 * Forwards the completion of phone authentication to the Firebase user creation step, passing
 * every argument through unchanged.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal suspend fun phoneAuthOnComplete(
    viewModel: AuthViewModel,
    mobile: MutableState<String>,
    context: Context,
    navController: NavController,
    isChecked: MutableState<Boolean>,
    isDialog: MutableState<Boolean>
) {
    createUserWithPhoneInFirebase(viewModel, mobile, context, navController, isChecked, isDialog)
}
