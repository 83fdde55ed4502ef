/*
 * Immutable state holding a nullable Firebase AuthResult, a loading flag and an error text; being
 * a data class, updated copies come from copy().
 */
package com.obsaza.user.ui.screens.auth

import com.google.firebase.auth.AuthResult

data class GoogleSignInState(
    val success: AuthResult? = null,
    val loading: Boolean = false,
    val error: String = ""
)
