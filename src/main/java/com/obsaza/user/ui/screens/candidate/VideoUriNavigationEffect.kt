/*
 * Turns a video URI held in Compose state into navigation to the preview screen, carrying the URI
 * inside the route.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VideoUriNavigationEffect(
    private val coroutineScope: CoroutineScope,
    private val videoUriState: MutableState<Uri?>,
    private val navController: NavController
) {

    suspend operator fun invoke() {
        // Opens the preview screen once a non-empty video URI is set; the URI is URL-encoded for the route.
        if (videoUriState.value != null && videoUriState.value != Uri.EMPTY) {
            val encodedUri = URLEncoder.encode(
                videoUriState.value.toString(),
                StandardCharsets.UTF_8.toString()
            )
            // Navigation runs in a new coroutine on the given scope, and the state is never
            // cleared. Each call with the same URI navigates again.
            coroutineScope.launch {
                NavigateToVideoPreview(navController, encodedUri).invoke()
            }
        }
    }
}
