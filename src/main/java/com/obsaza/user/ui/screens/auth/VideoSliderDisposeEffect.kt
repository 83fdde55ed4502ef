/*
 * Supplies a DisposableEffect body whose onDispose releases the given ExoPlayer, freeing the
 * player when the effect leaves composition or restarts.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class VideoSliderDisposeEffect(
    private val exoPlayer: ExoPlayer
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose {
            exoPlayer.release()
        }
    }
}
