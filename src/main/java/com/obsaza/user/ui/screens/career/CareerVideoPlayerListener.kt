/*
 * Loads a video into the player once the player reports it is ready, without starting playback.
 */
package com.obsaza.user.ui.screens.career

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class CareerVideoPlayerListener(private val videoId:String?) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // cueVideo loads the video at 0 seconds but does not play it. A null id leaves the player
        // empty.
        videoId?.let { youTubePlayer.cueVideo(it,0f) }
    }
}
