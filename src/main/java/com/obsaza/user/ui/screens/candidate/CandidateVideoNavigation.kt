/*
 * Acts as a click handler that stores the chosen candidate video in the view model, then navigates
 * to the description screen with the path as a route argument.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri
import androidx.navigation.NavController
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.navigation.NavigationItems
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class CandidateVideoNavigation(
    private val virtualPath: String,
    private val candidateVideo: CandidateVideo?,
    private val candidateViewModel: CandidateViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // Encoding keeps reserved characters within one route segment; for example, the path a/b
        // becomes a%2Fb.
        var changeUri = URLEncoder.encode(Uri.parse(virtualPath)
            .toString(), StandardCharsets.UTF_8.toString())
        if (changeUri == null) changeUri = ""
        if (candidateVideo != null) {
            candidateViewModel.allCandidateVideo(candidateVideo)
        }
        // An empty path skips navigation, although a non-null video has already been stored.
        if (changeUri != "") {
            navController.navigate(NavigationItems.CandidateVideoDescription.route + "/" + changeUri)
        }
    }
}
