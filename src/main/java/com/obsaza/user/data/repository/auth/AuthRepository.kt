/*
 * Declares authentication: phone-number OTP sign-up and sign-in, automatic OTP verification,
 * Google and custom-token sign-in, ID and FCM token retrieval, and sign-out. Sign-in steps report
 * progress as flows, mostly of Response<String>. Only Google sign-in yields Resource<AuthResult>,
 * so callers handle two wrapper types.
 */
package com.obsaza.user.data.repository.auth

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.obsaza.user.utils.Resource
import com.obsaza.user.utils.Response

import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    fun isUserAuthenticated(): Boolean
    suspend fun idToken():String?
    suspend fun fcmToken():String?
    fun createUserWithPhone(phone: String): Flow<Response<String>>
    fun signWithCredential(otp: String): Flow<Response<String>>
    fun otpAutoVerify(): Flow<Response<String>>
    fun otp(): String
    fun googleSignIn(credential: AuthCredential): Flow<Resource<AuthResult>>
    fun firebaseSignOut()

    fun signWithCustomToken(token: String?): Flow<Response<String>>
}
