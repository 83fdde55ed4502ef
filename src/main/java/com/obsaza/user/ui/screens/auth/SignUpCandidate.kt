/*
 * Suspending shortcut that returns candidateSignUp's result unchanged.
 */
package com.obsaza.user.ui.screens.auth

suspend fun signUpCandidate(viewModel: AuthViewModel) = viewModel.candidateSignUp()
