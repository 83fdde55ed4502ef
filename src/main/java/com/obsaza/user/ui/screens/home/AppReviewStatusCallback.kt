/*
 * Callback for receiving an app review status as a boolean, or an error message.
 */
package com.obsaza.user.ui.screens.home

interface AppReviewStatusCallback {
    fun onSuccess(appReviewStatus: Boolean)
    fun onError(errorMessage: String)
}
