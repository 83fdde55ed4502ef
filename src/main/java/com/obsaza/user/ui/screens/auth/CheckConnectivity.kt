/*
 * Starts the job view model's image-slider and onboarding-video loads, but only when a network is
 * connected.
 */
package com.obsaza.user.ui.screens.auth

import android.net.ConnectivityManager
import com.obsaza.user.ui.screens.job.JobViewModel

internal suspend fun checkConnectivity(connectivityManager: ConnectivityManager, jobViewModel: JobViewModel) {
    val networkInfo = connectivityManager.activeNetworkInfo
    // With no active network the info is null, so nothing loads.
    if (networkInfo != null && networkInfo.isConnected) {
        jobViewModel.getImageSlider()
        jobViewModel.getOnBoardingVideo()
    }
}
