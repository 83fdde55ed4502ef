/*
 * Lays out one career entry on a light grey background: an embedded YouTube player at the top,
 * then a row with a round logo image beside a column holding the title and posting date. The
 * player view is created once and kept across recompositions. It is registered as an observer of
 * the activity lifecycle and then freed when the entry leaves composition. Tapping the logo opens
 * a fixed signup address through the supplied UriHandler, and the date is printed with the
 * caller's SimpleDateFormat.
 */
package com.obsaza.user.ui.screens.career

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.obsaza.user.R
import com.obsaza.user.data.model.career.Career
import java.text.SimpleDateFormat
import java.util.Date

/**
 * career and convertedDate may be null; context and activityLifecycle are used only to build and
 * manage the player view.
 */
@Composable
private fun CareerItem(
    context: Context,
    activityLifecycle: Lifecycle,
    videoId: String,
    uriHandler: UriHandler,
    career: Career?,
    convertedDate: Date?,
    simpleDateFormat: SimpleDateFormat
) {

    // parseColor turns the hex string into an ARGB int for the Compose Color.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(Color(android.graphics.Color.parseColor("#F6F6F6"))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

            ) {
            // remember keeps this one view instance across recompositions, so the player is built
            // and initialized only on first composition.
            val youTubePlayerView = remember {
                YouTubePlayerView(context).apply {
                    activityLifecycle.addObserver(this)
                    // Automatic initialization is switched off before the manual initialize call
                    // below, which takes the listener that loads the video.
                    enableAutomaticInitialization = false
                    initialize(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            // Runs once the player reports ready and starts videoId at 0 seconds.
                            youTubePlayer.loadVideo(videoId, 0f)
                        }
                    })
                }
            }

            // Keyed on the view instance; on leaving composition, the observer is removed before
            // release so the lifecycle no longer drives a released player.
            DisposableEffect(youTubePlayerView) {
                onDispose {
                    activityLifecycle.removeObserver(youTubePlayerView)
                    youTubePlayerView.release()
                }
            }

            // The factory returns the remembered view rather than building a new one, so the view
            // shown is the one the effect above disposes.
            AndroidView(
                factory = { youTubePlayerView },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )

        }
        // Second row places the logo column to the left of the text column.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same drawable serves as data, placeholder and error image, so the logo
                // appears whether loading succeeds, is pending or fails.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.shraminlogonewversion)
                        .placeholder(R.drawable.shraminlogonewversion) // Provide a placeholder drawable while the image is loading.
                        .error(R.drawable.shraminlogonewversion) // Provide a placeholder drawable to display if an error occurs.
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(65.dp)
                        .clip(shape = CircleShape)
                        .padding(8.dp)
                        .clickable {
                            // clip comes before padding, so the circle covers the full 65dp and
                            // the padding insets the image inside it.
                            uriHandler.openUri("https://www.jobs-portal.example/app/employer/signup/")
                        }
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {



                // The template turns a null career or title into the text "null", followed by a
                // trailing space; the weights give the title 0.7 and the date 0.3 of the column's
                // height.
                Text(
                    text = "${career?.title}" + " ",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 6.dp)
                        .weight(0.7f),
                    fontWeight = FontWeight(400),
                    style = MaterialTheme.typography.subtitle2
                )

                // A null convertedDate leaves the text after the label empty.
                Text(
                    text = "Posted On : " + (convertedDate?.let { simpleDateFormat.format(it) } ?: ""),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(0.3f),
                    fontWeight = FontWeight(400),
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }
    }

}
