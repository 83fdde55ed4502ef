/*
 * Releases the wrapped ExoPlayer when Compose disposes the effect that returned this result; the
 * player cannot be used after that.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerDisposable(
    private val exoPlayer: ExoPlayer
) : DisposableEffectResult {

    override fun dispose() {
        exoPlayer.release()
    }
}
