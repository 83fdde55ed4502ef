package com.obsaza.user.ui.screens.videoplayer

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * Plays one video page. Only the page whose index equals currentPage plays, and it loops.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerScreenForCandidate(uri: Uri, currentPage: Int, index: Int) {
    val ctx = LocalContext.current
    // Built once per uri while this composable stays in composition; a later uri builds a new
    // player.
    val exoPlayer = remember(uri) {
        ExoPlayer.Builder(ctx).build().apply {
            // Define how to get video through DataSource
            val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(ctx)
            // The first factory serves as upstream, used for network URIs such as http.
            val defaultDataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(ctx, dataSourceFactory)

            //Progressive MediaSource for progressive streaming
            val progressiveMediaSource =
                ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(MediaItem.fromUri(uri))


            //Set MediaSource to ExoPlayer
            setMediaSource(progressiveMediaSource)
            //Prepare ExoPlayer
            prepare()
        }
    }
    // Re-run on every recomposition, so changing pages pauses the old video and starts the new one
    // without rebuilding the player.
    exoPlayer.playWhenReady = (currentPage == index)
    exoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
    exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
    AndroidView(
        factory = {
            PlayerView(ctx).apply {
                hideController()
                useController = true
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                player = exoPlayer
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },
        update = { it.player = exoPlayer }
    )

    // Releases the player's decoders and buffers when the page leaves composition or its uri
    // changes.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }
}
