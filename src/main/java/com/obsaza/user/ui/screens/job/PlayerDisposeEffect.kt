/*
 * Builds a DisposableEffect body whose onDispose callback releases the given ExoPlayer. The
 * callback runs when the effect leaves composition or restarts for new keys, which frees the
 * player's resources.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerDisposeEffect(
	private val exoPlayer: ExoPlayer
) : (DisposableEffectScope) -> DisposableEffectResult {
	override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
		return scope.onDispose {
			// A released ExoPlayer cannot be used again, so a new player is needed after this
			// runs.
			exoPlayer.release()
		}
	}
}
