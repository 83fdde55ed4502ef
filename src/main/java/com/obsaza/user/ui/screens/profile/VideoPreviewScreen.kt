/*
 * Plays back a recorded video for review: an ExoPlayer built for the given uri is shown through a
 * PlayerView embedded with AndroidView, with Close and Done icons overlaid near the bottom. Close
 * leads to the video profile route and Done to the profile route. As soon as the screen is
 * composed, the uri is passed to the view model's createCandidateVideoResume, whichever icon is
 * tapped later. The player is released when the screen leaves composition.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import kotlinx.coroutines.runBlocking

@Composable
fun VideoPreviewScreen(uri: String, navController: NavController, model: CandidateViewModel = hiltViewModel()) {
    val context = LocalContext.current

    val state = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxWidth()) {
        // Keyed on context only, so one player is built and prepared, then reused across
        // recompositions; prepare() loads the media, but playback waits for the PlayerView
        // controls because playWhenReady starts false.
        val player = remember(context) {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(uri))
                prepare()
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // The factory runs once when the view is created and attaches the remembered player,
            // so the view's controls drive that same instance.
            AndroidView(factory = { context ->
                PlayerView(context).apply { this.player = player }
            }, modifier = Modifier.fillMaxSize())
        }


        // Keyed on Unit, so the release runs only when the screen leaves composition, not on
        // recomposition; the player cannot be used after this.
        DisposableEffect(Unit) {
            onDispose {
                player.release()
            }
        }


        Column(
            modifier = Modifier.align(alignment = Alignment.BottomStart),
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 100.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
            ) {

                // Weight 2f here against 1f on Done gives this icon two thirds of the row's width.
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(shape = CircleShape)
                        .weight(2f)
                        .background(color = Color.Transparent)
                        .padding(end = 140.dp)
                        .size(40.dp)
                        .clickable {
                            // Navigates without popping, so this preview screen stays on the back
                            // stack.
                            navController.navigate(NavigationItems.VideoProfile.route)

                        },
                    tint = Color.Red
                )

                Icon(
                    Icons.Filled.Done,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .clip(shape = CircleShape)
                        .background(color = Color.Transparent)
                        .padding(start = 0.dp)
                        .size(40.dp)
                        .clickable {
                            // Also pushes a new destination; the upload below has already started
                            // regardless of this tap.
                            navController.navigate(NavigationItems.Profile.route)
                        },
                    tint = Color.Green,

                    )

            }
        }
        // This runs in a composition-scoped effect keyed on uri, so it does not block the
        // composing thread and runs once per uri rather than on every recomposition.
        LaunchedEffect(uri) {
            // If uri changes, the running call is cancelled and restarted with the new uri.
            model.createCandidateVideoResume(uri.toUri())
        }
    }
}
