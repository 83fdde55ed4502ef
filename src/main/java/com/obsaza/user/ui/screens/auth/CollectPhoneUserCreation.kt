/*
 * Runs phone-based user creation and maps each emitted response onto UI state: Loading raises the
 * dialog flag, while Success or Failure lowers it and shows a message, with Success also
 * navigating to the OTP screen.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.Response
import com.obsaza.user.utils.showMsg
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the returned flow completes, so it must be called from a coroutine.
 */
suspend fun collectPhoneUserCreation(
    viewModel: AuthViewModel,
    mobile: MutableState<String>,
    context: Context,
    navController: NavController,
    isChecked: MutableState<Boolean>,
    isDialog: MutableState<Boolean>
) {

    viewModel.createUserWithPhone(mobile.value).collect(object :
        FlowCollector<Response<String>> {
        override suspend fun emit(value: Response<String>) {
            when (value) {
                is Response.Success -> {
                    isDialog.value = false
                    context.showMsg(value.data)
                    // Both values travel as path segments; for example, isChecked true and mobile
                    // 123 give the Otp route followed by /true/123.
                    navController.navigate(NavigationItems.Otp.route + "/" + isChecked.value + "/" + mobile.value)
                }
                is Response.Failure -> {
                    println(value.toString() + "  checking-done")
                    isDialog.value = false
                    context.showMsg("Please try again...")
                }
                Response.Loading -> {
                    isDialog.value = true
                }
            }
        }

    })
}
