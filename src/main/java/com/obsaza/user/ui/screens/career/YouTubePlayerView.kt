package com.obsaza.user.ui.screens.career

import android.content.Context
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView as PlayerView

/**
 * Hosts the player view that factory builds; initCallback gets the view and youTubePlayerInit the
 * player once it is ready; onRelease gets the view when it leaves composition.
 */
@Composable
fun YouTubePlayerView(
    youTubePlayerInit: (YouTubePlayer) -> Unit,
    modifier: Modifier = Modifier,
    factory: (Context, (PlayerView) -> Unit) -> Unit,
    initCallback: (PlayerView) -> Unit,
    onRelease: (PlayerView) -> Unit,
) {
    AndroidView(modifier = modifier, factory = { context ->
        lateinit var view: PlayerView
        factory(context) { view = it; initCallback(it) }
        view.apply {
            getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = youTubePlayerInit(youTubePlayer)
            })
        }
    }, onRelease = onRelease)
}

/**
 * A player view initialised by hand with options, cueing videoId when ready.
 */
fun Context.generateYoutubeIframePlayer(videoId: String, options: IFramePlayerOptions) =
    PlayerView(this).apply {
        enableAutomaticInitialization = false
        initialize(CareerVideoPlayerListener(videoId), options)
    }

/** 12 sp text, as for the career item's date row. */
val Typography.string12: TextStyle get() = TextStyle(fontSize = 12.sp)
