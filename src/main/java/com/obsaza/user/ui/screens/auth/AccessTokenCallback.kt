/*
 * Reports the result of an access-token fetch: a token that may be null, or an error message.
 */
package com.obsaza.user.ui.screens.auth

interface AccessTokenCallback {
    fun onAccessTokenFetched(accessToken: String?)
    fun onError(errorMessage: String)
}
