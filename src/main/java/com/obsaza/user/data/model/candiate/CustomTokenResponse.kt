/*
 * Wraps one required token string, which must be given at construction.
 */
package com.obsaza.user.data.model.candiate

data class CustomTokenResponse(
    val customToken: String
)
