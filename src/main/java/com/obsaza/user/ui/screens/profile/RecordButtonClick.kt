/*
 * Toggles video recording from one button: the first click starts a recording into an app cache
 * folder, and the next click stops it. recordingStarted is the shared flag that RecordButtonIcon
 * reads, and recording holds the active Recording between clicks. When the recording finalizes,
 * the handler navigates to the video preview with the output URI.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.net.Uri
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref

class RecordButtonClick(
    private val recordingStarted: MutableState<Boolean>,
    private val videoCapture: MutableState<VideoCapture<Recorder>?>,
    private val recording: Ref.ObjectRef<Recording?>,
    private val context: android.content.Context,
    private val audioEnabled: MutableState<Boolean>,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // A start click does nothing while no VideoCapture is bound, and recordingStarted then
        // stays false.
        if (recordingStarted.value.not()) {
            videoCapture.value?.let { videoCapture ->
                recordingStarted.value = true
                // Falls back to the internal files dir when no external cache dir is usable
                val videoFile = context.externalCacheDirs
                    .firstOrNull()
                    ?.let { File(it, context.getString(R.string.app_name)).apply { mkdirs() } }
                    .takeIf { it?.exists() == true }
                    ?: context.filesDir
                // The returned Recording is kept in the shared reference so a later click can stop
                // it. audioEnabled is read only here, at the start of the recording.
                recording.element = context.startRecordingVideo(
                    "yyyy-MM-dd-HH-mm-ss-SSS",
                    videoCapture,
                    videoFile,
                    ContextCompat.getMainExecutor(context),
                    audioEnabled.value
                ) { event ->
                    if (event is VideoRecordEvent.Finalize) {
                        val uri = event.outputResults.outputUri
                        // Navigation happens only for a non-empty output URI.
                        if (uri != Uri.EMPTY) {
                            // The URI is URL-encoded so its slashes and colons stay inside one
                            // route argument instead of splitting the route into segments.
                            val uriEncoded = URLEncoder.encode(uri.toString(),
                                StandardCharsets.UTF_8.toString()
                            )
                            navController.navigate("${NavigationItems.VideoPreview.route}/$uriEncoded")
                        }
                    }
                }
            }
        } else {
            // Stopping makes CameraX finalize the output, which delivers the Finalize event
            // handled above.
            recordingStarted.value = false
            recording.element?.stop()
        }

    }

}
