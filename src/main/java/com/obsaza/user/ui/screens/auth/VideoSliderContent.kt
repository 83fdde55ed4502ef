/*
 * Shows a bold, localized heading above an embedded video player. The ExoPlayer given at
 * construction goes to PlayerViewFactory, and AndroidView calls that factory once, when it first
 * enters composition, to create the view.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import com.obsaza.user.R

class VideoSliderContent(private val exoPlayer: ExoPlayer?) {

    /**
     * Because invoke is an operator, an instance is called like a composable function, for example
     * VideoSliderContent(player)().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.HelpVideos),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            // fillMaxSize takes whatever space the parent's constraints leave below the heading,
            // so the player's size depends on the caller.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = PlayerViewFactory(exoPlayer)
            )

        }
    }
}
