/*
 * Plays the video at the given uri string with ExoPlayer and overlays two icons: Close goes back
 * to the multiple-video upload route, and Done starts the upload. Tapping Done sets uploadVideo
 * and showDialog, which brings a LaunchedEffect into composition. That effect calls
 * createCandidateMultipleVideo on the IO dispatcher with the candidateId held by
 * DataStoreViewModel. The screen then reads candidateMultipleVideoResponse on CandidateViewModel.
 * When it equals "successfully uploaded", the screen clears both flags, navigates to the video
 * profile route, shows a message and resets the response to an empty string.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.utils.showMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun MultipleVideoPreview(
    uri: String?,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel,
    navController: NavController,
) {

    val context = LocalContext.current
    // Gates the upload effect below. It starts false, so nothing is sent until Done is tapped.
    var uploadVideo by remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()
    var showDialog by remember {
        mutableStateOf(false)
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Stays visible from the Done tap until the success branch clears it.
        if (showDialog) {
            com.obsaza.user.ui.screens.CommonDialog()
        }
        // The player and its view exist only for a non-null, non-blank uri. Otherwise only the
        // icons are drawn.
        if (uri != null && uri.isNotBlank()) {
            // Keyed on context, so the same player is kept across recompositions. prepare loads
            // the item, and nothing in this function calls play.
            val exoPlayer = remember(context) {
                ExoPlayer.Builder(context).build().apply {
                    val mediaItem = MediaItem.fromUri(uri)
                    setMediaItem(mediaItem)
                    prepare()
                }
            }

            androidx.compose.foundation.layout.Box(
                modifier = Modifier.fillMaxSize()
            ) {
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        PlayerView(context).apply {
                            // The factory runs once when the view is created and attaches the
                            // remembered player.
                            player = exoPlayer
                        }
                    }
                )
            }

            // With the Unit key, onDispose runs only when this branch leaves composition. That is
            // the single point where the player is released.
            DisposableEffect(Unit) {
                onDispose {
                    exoPlayer.release()
                }
            }
        }
        Column(modifier = Modifier.align(Alignment.BottomStart)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 100.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .weight(2f)
                        .background(Color.Transparent)
                        .padding(end = 140.dp)
                        .size(40.dp)
                        .clickable {
                            navController.navigate(NavigationItems.CandidateMultipleVideoUpload.route)
                        },
                    tint = Color.Red
                )
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .background(Color.Transparent)
                        .padding(start = 0.dp)
                        .size(40.dp)
                        .clickable {
                            // Changing this state recomposes the screen, so the upload block below
                            // enters composition.
                            uploadVideo = true
                            showMsg(context, "uploading")
                            showDialog = true
                        },
                    tint = Color.Green
                )
            }
        }

        if (uri != null && uri.isNotBlank() && uploadVideo) {
            // Keyed on the parsed uri, so the upload starts once when the block appears. It
            // restarts only if the uri changes while uploadVideo stays true.
            LaunchedEffect(Uri.parse(uri)) {
                withContext(Dispatchers.IO) {
                    val candidateId = dataStoreViewModel.candidateId
                    // With a null candidateId no call is made, and showDialog keeps its value.
                    if (candidateId != null) {
                        candidateViewModel.createCandidateMultipleVideo(
                            Uri.parse(uri),
                            candidateId
                        )
                    }
                }
            }
        }

        println(
            "candidateViewModel.candidateMultipleVideoResponse " +
                    candidateViewModel.candidateMultipleVideoResponse
        )
        // This is an exact text match. Any other value, including the empty string it is reset to,
        // leaves the upload flags untouched.
        if (candidateViewModel.candidateMultipleVideoResponse == "successfully uploaded") {

            // Clearing these during composition drops the upload effect and the dialog on the next
            // recomposition.
            uploadVideo = false
            showDialog = false

            // The Unit key runs this once while the branch is composed. Resetting the response
            // afterwards makes the condition false, so a later pass through the screen will not
            // navigate again.
            LaunchedEffect(Unit) {
                // Launched in the screen's remembered scope, so the navigation runs as its own
                // coroutine rather than inside the effect.
                coroutineScope.launch {
                    navController.navigate(NavigationItems.CandidateVideoProfile.route)
                    showMsg(context,"Video Successfully Uploaded")
                    candidateViewModel.candidateMultipleVideoResponse = ""
                }
            }
        }
    }
}
