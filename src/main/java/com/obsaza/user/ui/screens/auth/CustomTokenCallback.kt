/*
 * Delivers a fetched CustomTokenResponse on success, or an error message string on failure.
 */
package com.obsaza.user.ui.screens.auth

import com.obsaza.user.data.model.candiate.CustomTokenResponse

interface CustomTokenCallback {
    fun onCustomTokenFetched(customToken: CustomTokenResponse)
    fun onError(errorMessage: String)
}
