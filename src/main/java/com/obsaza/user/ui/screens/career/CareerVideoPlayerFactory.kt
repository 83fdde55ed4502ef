/*
 * Works as a view factory: it ignores the Context it is given and returns the one
 * YouTubePlayerView it was built with.
 */
package com.obsaza.user.ui.screens.career

import android.content.Context
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

internal class CareerVideoPlayerFactory(
    private val youtubePlayer : YouTubePlayerView
) : (Context) -> YouTubePlayerView
{
    // Returns the same instance on every call and never creates a new view.
    override fun invoke(p1: Context): YouTubePlayerView {
        return youtubePlayer
    }

}
