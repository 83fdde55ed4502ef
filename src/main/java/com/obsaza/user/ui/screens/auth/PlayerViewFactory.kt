/*
 * Creates a media3 PlayerView that fills its parent and is bound to a given ExoPlayer. It is
 * packaged as a function object so it can be passed directly as an AndroidView factory.
 */
package com.obsaza.user.ui.screens.auth

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerViewFactory(private val exoPlayer: ExoPlayer?) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        return PlayerView(context).apply {
            // A null player leaves the view with no player attached.
            player = exoPlayer as Player?
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

}
