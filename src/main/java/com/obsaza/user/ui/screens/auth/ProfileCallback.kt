/*
 * Callbacks for reporting a fetched phone number, a custom token, or an error message.
 */
package com.obsaza.user.ui.screens.auth

interface ProfileCallback {
    fun onProfileFetched(phoneNo: String?)
    fun onError(errorMessage: String)
    fun onCustomTokenFetched(customToken: String?)
}
