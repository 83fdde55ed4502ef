/*
 * Gson maps access_token to accessToken, while the other fields take the JSON keys from their own
 * snake_case names.
 */
package com.obsaza.user.data.network.accessToken

import com.google.gson.annotations.SerializedName

data class OAuthAccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    val expires_in: Int,
    val scope: String,
    val token_type: String
)
