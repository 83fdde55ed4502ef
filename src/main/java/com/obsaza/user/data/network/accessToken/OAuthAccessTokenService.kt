/*
 * Sends the four values as form fields in a POST to v1/token, relative to the Retrofit base URL;
 * the returned Call runs only when the caller executes or enqueues it.
 */
package com.obsaza.user.data.network.accessToken

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Truecaller's OAuth token exchange (authorization code with PKCE). */
interface OAuthAccessTokenService {

    @FormUrlEncoded
    @POST("v1/token")
    fun fetchAccessToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String
    ): Call<OAuthAccessTokenResponse>
}
