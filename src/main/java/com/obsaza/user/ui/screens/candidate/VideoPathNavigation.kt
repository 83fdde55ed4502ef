/*
 * Builds a click action for a candidate video that URL-encodes the virtual path, asks
 * CandidateViewModel to load the given video when one is passed, and then opens the description
 * route with the encoded path appended.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri
import androidx.navigation.NavController
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.navigation.NavigationItems
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class VideoPathNavigation(
    private val virtualPath: String,
    private val candidateVideo: CandidateVideo?,
    private val candidateViewModel: CandidateViewModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // The path is URL-encoded so it can travel as a single route segment
        val qrCode: String? =
            URLEncoder.encode(
                Uri.parse(virtualPath).toString(), StandardCharsets.UTF_8.toString()
            )

        // URLEncoder.encode does not return null, so navigation is skipped only when the encoded
        // path is empty.
        var path = qrCode ?: ""

        // This runs before navigate, so the video request starts before the destination opens.
        candidateVideo?.let { candidateViewModel.getCandidateVideoByCandidate(it) }
        if (path != "")
            navController.navigate(NavigationItems.CandidateVideoDescriptionByCandidateId.route + "/" + path)
    }
}
