/*
 * Builds a media3 PlayerView for the given Context, attaches the ExoPlayer held by this factory
 * and sizes the view to fill its parent.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class PlayerViewFactory(
	private val exoPlayer: ExoPlayer
) : (Context) -> PlayerView {
	override fun invoke(context: Context): PlayerView {
		return PlayerView(context).apply {
			// The factory only attaches the player it was given: it neither creates nor releases
			// one, so the player's owner manages its lifetime.
			player = exoPlayer
			layoutParams = FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
		}
	}
}
