/*
 * Suspending wrapper that forwards its arguments unchanged to initVerification. trueState is a
 * Ref.ObjectRef, so the callee can replace the string it holds.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

suspend fun startVerification(
    viewModel: AuthViewModel,
    trueState: Ref.ObjectRef<String>,
    context: Context,
    showLoginWithPhone: MutableState<Boolean>,
) {

    initVerification(viewModel, trueState, context, showLoginWithPhone)

}
