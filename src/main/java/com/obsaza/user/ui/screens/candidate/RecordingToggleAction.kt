/*
 * Starts or stops video recording on each invocation, inside a coroutine on the given scope.
 * Starting sets the shared flag, picks an output folder and stores the Recording returned by
 * startRecordingVideo in the shared reference. Stopping clears the flag and stops that stored
 * Recording. When a recording finalizes, its output URI is URL-encoded and added to the
 * multiple-video preview route for navigation. The reference must outlive each call because the
 * stop branch depends on what the start branch saved.
 */
package com.obsaza.user.ui.screens.candidate

import android.annotation.SuppressLint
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
import com.obsaza.user.ui.screens.profile.startRecordingVideo
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
fun interface RecordingToggleAction : () -> Unit {

    class Default(
        private val coroutineScope: CoroutineScope,
        private val recordingStarted: MutableState<Boolean>,
        private val videoCapture: MutableState<VideoCapture<Recorder>>,
        private val recording: Ref.ObjectRef<Recording>,
        private val context: Context,
        private val enableAudio: MutableState<Boolean>,
        private val navController: NavController
    ) : RecordingToggleAction {
        override fun invoke() {
            coroutineScope.launch {
                if (!recordingStarted.value) {
                    if (videoCapture.value != null) {
                        // Setting the flag here sends the next invocation to the stop branch.
                        recordingStarted.value = true
                        // Uses the first external cache directory with an app-named subfolder, and
                        // because the mkdirs result is ignored, the code checks below that the
                        // folder exists.
                        val mediaDir = context.externalCacheDirs.firstOrNull()?.let {
                            File(it, context.getString(R.string.app_name)).apply { mkdirs() }
                        }

                        val outputDirectory =
                            if (mediaDir != null && mediaDir.exists()) mediaDir else context.filesDir
                        // Recording events arrive on the main thread, so the finalize callback can
                        // call navController directly.
                        val mainExecutor = ContextCompat.getMainExecutor(context)

                        recording.element = startRecordingVideo(
                            context = context,
                            filenameFormat = "yyyy-MM-dd-HH-mm-ss-SSS",
                            videoCapture = videoCapture.value,
                            outputDirectory = outputDirectory,
                            executor = mainExecutor,
                            enableAudio = enableAudio.value
                        ) { event ->
                            if (event is VideoRecordEvent.Finalize) {
                                val uri = event.outputResults.outputUri
                                // An empty output URI skips navigation, so no preview screen
                                // opens.
                                if (uri != Uri.EMPTY) {
                                    val encodedUri = URLEncoder.encode(
                                        uri.toString(),
                                        StandardCharsets.UTF_8.toString()
                                    )
                                    navController.navigate("${NavigationItems.MultipleVideoPreview.route}/$encodedUri")
                                }
                            }
                        }
                    }
                } else {
                    recordingStarted.value = false
                    // The ?. call skips stopping when no Recording has been stored yet, and a
                    // stopped recording produces the Finalize event handled above.
                    recording.element?.stop()
                }
            }
        }
    }
}
