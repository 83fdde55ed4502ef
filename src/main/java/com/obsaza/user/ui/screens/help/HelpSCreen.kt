/*
 * Shows a scrolling list of help videos. The entry screen asks the view model to load them, and
 * each row then builds its own ExoPlayer for that item's video path, hosts it in a PlayerView, and
 * shows the title underneath. Each player is tied to its row's URI and released when the row
 * leaves composition, so only rows currently composed hold a player.
 */
package com.obsaza.user.ui.screens.help

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import com.obsaza.user.ui.screens.job.JobViewModel

@Composable
fun HelpVideoScreen(jobViewModel: JobViewModel, navController: NavHostController) {
    // Keyed on Unit, this runs each time the screen enters composition, not on every
    // recomposition, so the fetch is not repeated while the screen stays shown.
    LaunchedEffect(Unit) { jobViewModel.getHelpVideos() }
    HelpVideoSlide(jobViewModel = jobViewModel)

}

@Composable
fun HelpVideoSlide(jobViewModel: JobViewModel) {
    val context = LocalContext.current
    val state = remember { mutableStateOf<String?>(null) }
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Each entry of helpVideosResponse becomes one lazily composed row, so players are built
        // only for rows that are on or near the screen.
        items(jobViewModel.helpVideosResponse) { data ->
            val videoUri = data.videoVirtualPath.toString()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 5.dp, top = 35.dp, end = 5.dp, bottom = 0.dp)
            ) {
                // A row whose path is blank renders nothing, not even its title.
                if (!videoUri.isNullOrBlank()) {
                    val context = LocalContext.current

                    // Keyed on videoUri, the player survives recomposition, and a row whose URI
                    // changes gets a fresh player. prepare() starts loading the media, but
                    // playback does not begin because playWhenReady is never set.
                    val exoPlayer = remember(videoUri) {
                        ExoPlayer.Builder(context).build().apply {
                            setMediaItem(MediaItem.fromUri(videoUri))
                            prepare()
                        }
                    }
                    // Release the player when the item leaves the composition
                    DisposableEffect(exoPlayer) {
                        onDispose {
                            // Because the effect is keyed on the player, this also releases the
                            // old player when the URI changes. Without it, each row scrolled away
                            // would leave its decoder and network resources held.
                            exoPlayer.release()
                        }
                    }

                    AndroidView(
                        factory = { context ->
                            PlayerView(context).apply {
                                // The factory runs once per AndroidView; update rebinds the view
                                // when this item's remembered player changes.
                                player = exoPlayer
                                layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            }
                        },
                        update = { it.player = exoPlayer },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(450.dp)
                    )
                    // The title is drawn only when it is non-null.
                    data.title?.let {
                        val textStyle = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 8.dp)
                                .padding(0.dp, 0.dp, 0.dp, 30.dp)
                                .fillMaxWidth()
                                .wrapContentWidth(Alignment.CenterHorizontally),
                            style = textStyle
                        )
                    }

                }

            }
        }
    }
}
