/*
 * A disposable-effect body for an ExoPlayer: invoking it returns a result whose dispose releases
 * the player.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

private class ExoPlayerDisposeEffect(private val exoPlayer: ExoPlayer) :
    (DisposableEffectScope) -> DisposableEffectResult {
        override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
            return object : DisposableEffectResult {
                /**
                 * Runs when the effect leaves composition or its keys change.
                 */
                override fun dispose() {
                    exoPlayer.release()
                }

            }
        }
    }
