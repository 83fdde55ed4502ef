/*
 * Builds a PlayerView that fills its parent and plays the given ExoPlayer, shaped as the (Context)
 * -> PlayerView factory an AndroidView takes.
 */
package com.obsaza.user.ui.screens.training

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class CoursePlayerViewFactory(
    private val exoPlayer: ExoPlayer,
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView = PlayerView(context).apply {
        player = exoPlayer
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }
}
