/*
 * Passes the given options to TcSdk.init to set up the Truecaller SDK.
 */
package com.obsaza.user.ui.screens.auth

import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions

internal suspend fun initTruecallerSdk(trueScope: TcSdkOptions) {
    TcSdk.init(trueScope)
}
