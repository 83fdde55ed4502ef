/*
 * Plays the video at the given Uri in a looping ExoPlayer shown through a media3 PlayerView
 * embedded in Compose. The player is built and prepared once and kept by remember. Its playback
 * settings are applied on every recomposition, and it is attached to the PlayerView when that view
 * is created. It is released when the composable leaves composition.
 */
package com.obsaza.user.ui.screens.videoplayer

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayerScreen(uri: Uri) {
    val context = LocalContext.current
    // remember has no key, so the same player and media source survive recompositions, and a
    // different uri passed later does not replace the loaded item.
    val player = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
                val extractorsFactory = DefaultDataSource.Factory(
                    context,
                    dataSourceFactory
                )
                // The progressive source reads a single media file through the data source factory
                // built just above, which wraps the first DefaultDataSource.Factory.
                val mediaSource = ProgressiveMediaSource.Factory(extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(uri))
                setMediaSource(mediaSource)
                prepare()
            }
    }

    // These assignments rerun on each recomposition; REPEAT_MODE_ONE restarts the same item
    // whenever it ends, so playback loops.
    player.playWhenReady = true
    player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
    player.repeatMode = Player.REPEAT_MODE_ONE
    AndroidView(
        factory = {
            PlayerView(context).apply {
                hideController()
                useController = true
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                this.player = player
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },

    )
    // Keyed on Unit, so it is registered once and its onDispose runs only when the screen leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }
}
