/*
 * Shows a camera screen that records a short video with CameraX, or opens a content picker, and
 * passes the chosen or recorded URI to VideoUriNavigationEffect. On first composition it asks for
 * camera and audio permissions. While those are missing it shows a dialog whose two buttons both
 * navigate to the home route. Once they are granted it shows the preview with record, gallery,
 * audio, close and flip controls. The record button flips recordingStarted, and that flag drives
 * the rest: it hides the side controls, starts a one-second ticker whose count feeds
 * customProgressBar, and the layout stops the recording when the count reaches 30. A successful
 * Finalize event stores the file URI in videoUri and sets openVideoGallery, which starts the
 * navigation effect at the end of the function.
 */
package com.obsaza.user.ui.screens.candidate

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FlipCameraIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionsRequired
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.profile.createVideoCaptureUseCase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("MissingPermission")
@Composable
fun CandidateMultipleVideoUploadScreen(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel:DataStoreViewModel
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Tied to this composition; used to start recordings and also passed into
    // VideoUriNavigationEffect.
    val scope = rememberCoroutineScope()
    val hasImage = remember { mutableStateOf(false) }
    // Holds the video to hand on. It is written both by the picker callback and by a successful
    // Finalize event, and its value keys the LaunchedEffect at the end.
    val videoUri = remember { mutableStateOf<Uri?>(null) }
    // Set true by a finished recording and passed to galleryIcon; while it is true, the block at
    // the end of this function runs the navigation effect.
    val openVideoGallery = remember { mutableStateOf(false) }
    rememberCoroutineScope()
    // Seconds counted by the ticker while recording; it feeds the progress bar and the 30-second
    // stop check. Nothing in this function sets it back to zero, so a later recording in the same
    // composition starts counting from the previous value.
    val checkCountForCamera = remember { mutableStateOf(0) }
    // Hides the permission dialog once the user picks either button, so it does not show again
    // while the navigation to home happens.
    var showDialog by remember { mutableStateOf(true) }

    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
    )

    // Drives the layout: true shows the progress bar and runs the ticker, false shows the gallery,
    // audio, close and flip buttons.
    var recordingStarted by remember { mutableStateOf(false) }
    // Audio is added to the recording only while this is true. It starts true, the audio button
    // flips it, and the gallery button sets it back to true.
    var isMuted by remember { mutableStateOf(true) }

    // Keyed on Unit, so the system permission prompt is launched once when the screen enters
    // composition and not on every recomposition.
    LaunchedEffect(Unit) {
        multiplePermissionsState.launchMultiplePermissionRequest()
    }

    // Counts recorded seconds into checkCountForCamera
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        // Runs about once a second for up to 60 seconds after start(). The object is rebuilt on
        // every recomposition, but only the instance captured by the DisposableEffect below is
        // ever started and cancelled.
        override fun onTick(millisUntilFinished: Long) {
            checkCountForCamera.value++
        }

        // Nothing is needed here: the layout stops the recording when the count reaches 30, and
        // leaving the recording state cancels the timer before its 60 seconds run out.
        override fun onFinish() {
        }
    }

    // Opens the system content picker. A null result, when the user backs out, stores null and
    // sets hasImage false; a non-null result stores the chosen URI in videoUri.
    val imagePicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) {
        hasImage.value = it != null
        videoUri.value = it
    }

    // Handle to the active recording, used by the record button and the 30-second check to call
    // stop(). It stays null if the capture use case was not ready when recording was requested,
    // and a stop() call on null does nothing.
    var recording: Recording? by remember { mutableStateOf(null) }
    // Remembered so the same view is kept across recompositions; it is both the AndroidView
    // content and the surface handed to createVideoCaptureUseCase.
    val previewView = remember {
        PreviewView(context)
    }

    // Holds the result of createVideoCaptureUseCase, which is first run on entry and again on each
    // camera flip; it is null until the first run finishes.
    val videoCapture = remember { mutableStateOf<VideoCapture<Recorder>?>(null) }
    // Starts on the front camera; the flip button toggles it.
    val cameraSelector = remember {
        mutableStateOf(CameraSelector.DEFAULT_FRONT_CAMERA)
    }

    // previewView never changes, so this binds the initial camera once for as long as the screen
    // stays composed.
    LaunchedEffect(previewView) {
        videoCapture.value = createVideoCaptureUseCase(
            context, lifecycleOwner, cameraSelector.value, previewView
        )

    }
    // The camera UI in the trailing lambda is composed only once both permissions are granted. The
    // two fallback slots show the same dialog: one for a refused request and one for a permission
    // that can no longer be requested.
    PermissionsRequired(multiplePermissionsState = multiplePermissionsState,
        permissionsNotGrantedContent = {
            if (showDialog) {
                // onDismissRequest does nothing, so tapping outside or pressing back leaves the
                // dialog up until a button is chosen.
                AlertDialog(
                    onDismissRequest = {
                    },
                    confirmButton = {
                        Button(onClick = {
                            // Open app settings
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", context.packageName, null)
                            intent.data = uri
                            context.startActivity(intent)

                            showDialog = false
                            navController.navigate(NavigationItems.Home.route) {
                                popUpTo(0) {
                                    inclusive = true
                                }
                            }
                        }) {
                            Text("Open Settings")
                        }
                    },
                    dismissButton = {
                        Button(onClick = {
                            showDialog = false

                            navController.navigate(NavigationItems.Home.route) {
                                popUpTo(0) {
                                    inclusive = true
                                }
                            }
                        }) {
                            Text("Cancel")
                        }
                    },
                    title = { Text(text = "Permissions Denied") },
                    text = { Text(text = "Please give all permissions.") }
                )
            }
        },
        permissionsNotAvailableContent = {
            if (showDialog) {
                AlertDialog(
                    onDismissRequest = {
                    },
                    confirmButton = {
                        Button(onClick = {
                            // Open app settings
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", context.packageName, null)
                            intent.data = uri
                            context.startActivity(intent)

                            showDialog = false


                            navController.navigate(NavigationItems.Home.route) {
                                popUpTo(0) {
                                    inclusive = true
                                }
                            }
                        }) {
                            Text("Open Settings")
                        }
                    },
                    dismissButton = {
                        Button(onClick = {
                            showDialog = false

                            navController.navigate(NavigationItems.Home.route) {
                                popUpTo(0) {
                                    inclusive = true
                                }
                            }
                        }) {
                            Text("Cancel")
                        }
                    },
                    title = { Text(text = "Permissions Denied") },
                    text = { Text(text = "Please give all permissions.") }
                )
            }
        }) {
        Box(
            Modifier
                .fillMaxSize()
        ) {

            // Hosts the remembered PreviewView that the camera renders into, filling the Box
            // behind the controls.
            AndroidView(
                factory = { previewView }, modifier = Modifier.fillMaxSize()
            )


            // Works as a toggle: a tap while recording stops the recording, otherwise the tap
            // starts a new one.
            IconButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 60.dp),
                onClick = {
                    if (recordingStarted) {
                        // stop() only asks CameraX to finish; the file URI is handed on later, in
                        // the Finalize event.
                        recordingStarted = false
                        recording?.stop()
                        return@IconButton
                    }
                    recordingStarted = true

                    val videoFile = File(context.filesDir, "my-recording.mp4")
                    val outputOptions = FileOutputOptions.Builder(videoFile).build()
                    scope.launch {
                        // Every recording targets the same path in the app's files directory.
                        // prepareRecording is reached through safe calls, so if videoCapture.value
                        // is still null, no recording starts and recording is set to null. Events
                        // are delivered on the main executor, so the state writes in the callback
                        // run on the UI thread.
                        recording = videoCapture.value?.output?.prepareRecording(
                            context, outputOptions
                        )?.also {
                            // Audio is enabled only when isMuted is true; the lambda passed to
                            // start() is the single event listener for this recording.
                            if (isMuted) {
                                it.withAudioEnabled()
                            }
                        }?.start(ContextCompat.getMainExecutor(context)) { event ->
                            when (event) {
                                is VideoRecordEvent.Start -> {
                                    // Handle recording started
                                    val videoUri = videoFile.toUri()

                                    // In this branch a local videoUri shadows the state of the
                                    // same name. The file URI is put into the current back stack
                                    // entry's arguments under video_uri as soon as recording
                                    // begins, before the file is complete.
                                    navController.currentBackStackEntry?.arguments
                                        ?.putParcelable("video_uri", videoUri)

                                    Log.e("TAG", "Recording started: $videoFile")
                                }

                                is VideoRecordEvent.Finalize -> {
                                    Log.e("TAG", "Recording stoppedd.")
                                    // Hands the file to the preview, the same way a picked video goes.
                                    if (!event.hasError()) {
                                        // A failed finalize leaves videoUri and openVideoGallery
                                        // unchanged, so no navigation follows. Here videoUri is
                                        // the outer state, because the local from the Start branch
                                        // is out of scope.
                                        videoUri.value = videoFile.toUri(); openVideoGallery.value = true
                                    }
                                }


                                else -> {
                                    // Handle other events if needed
                                }
                            }
                        }
                    }
                }) {
                recordIcon(recordingStarted)
            }


            // The gallery and audio buttons share the BottomStart corner; the audio button is
            // offset 70dp to the right so the two sit side by side.
            if (!recordingStarted) {
                // Tapping this button only sets isMuted back to true; galleryIcon receives the
                // picker launcher and both states as its content.
                IconButton(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 72.dp),
                    onClick = {
                        isMuted = true
                    }
                ) {

                    galleryIcon(
                        imagePicker, videoUri, openVideoGallery
                    )


                }
            }

            if (!recordingStarted) {
                IconButton(modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 70.dp, bottom = 72.dp),
                    onClick = { isMuted = !isMuted }) {
                    Icon(
                        imageVector = Icons.Filled.Audiotrack,
                        modifier = Modifier
                            .size(30.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFF1095F7), Color(0xFF067ACC)
                                    )
                                ), shape = RoundedCornerShape(4.dp)
                            ),
                        contentDescription = "Record Video",
                        tint = Color.White,
                    )
                }
            }



            // The DisposableEffect enters composition when recording starts and leaves when it
            // ends. Its key never changes, so the timer is started once per recording and
            // cancelled on leaving, including when the whole screen is disposed.
            if (recordingStarted) {
                DisposableEffect(key1 = "key") {
                    countDownTimer.start()
                    onDispose {
                        countDownTimer.cancel()
                    }
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Hidden until the first tick, so the bar never shows an empty fill.
                        if (checkCountForCamera.value > 0) {
                            customProgressBar(checkCountForCamera.value)
                        }

                    }
                }
            }

            // Runs during composition, and reading the count makes this check run again on every
            // tick. On the tick that reaches 30 the recording is stopped and the controls come
            // back; at that point the progress bar has filled 150dp of its 300dp track.
            if (checkCountForCamera.value == 30) {
                recordingStarted = false
                recording?.stop()
            }


            if (!recordingStarted) {
                // Navigates home without popping the back stack, unlike the permission dialogs.
                IconButton(modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(bottom = 72.dp),
                    onClick = { navController.navigate(NavigationItems.Home.route) }) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Back Arrow",
                        tint = Color.White,
                    )
                }
            }

            if (!recordingStarted) {
                // Toggles between the default front and back selectors, then rebuilds the capture
                // use case with the new selector on the lifecycle scope, replacing videoCapture.
                // This is reachable only while not recording.
                IconButton(modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 72.dp), onClick = {
                    cameraSelector.value =
                        if (cameraSelector.value == CameraSelector.DEFAULT_FRONT_CAMERA) {
                            CameraSelector.DEFAULT_BACK_CAMERA
                        } else {
                            CameraSelector.DEFAULT_FRONT_CAMERA
                        }
                    lifecycleOwner.lifecycleScope.launch {
                        videoCapture.value = createVideoCaptureUseCase(
                            context, lifecycleOwner, cameraSelector.value, previewView
                        )
                    }
                }) {
                    Icon(
                        imageVector = Icons.Default.FlipCameraIos,
                        modifier = Modifier
                            .size(30.dp),
                        contentDescription = "Get Image",
                        tint = Color.White,
                    )
                }
            }


        }
    }


    // When openVideoGallery is true the effect runs, and it restarts whenever videoUri changes
    // while the flag stays true.
    if (openVideoGallery.value) {
        val dir = File(Environment.getExternalStorageDirectory().absolutePath)

        LaunchedEffect(videoUri.value) {
            withContext(Dispatchers.Main) {
                // VideoUriNavigationEffect returns a function, which is invoked at once on the
                // main dispatcher.
                VideoUriNavigationEffect(scope, videoUri, navController)()
            }
        }
    }


}

/**
 * Draws a 300dp by 30dp gray track with a blue fill whose width is the count's share of 60
 * seconds, plus the count as a label. For example, a count of 15 gives 300dp * 15 / 60 = 75dp of
 * fill and the label 00:15. A count of 5 gives 25dp and the label 00:5, because the number is not
 * zero-padded.
 */
@Composable
fun customProgressBar(
    checkcountForCamera: Int
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .height(30.dp)
                .background(Color.Gray)
                .width(300.dp)

        ) {
            // Drawn first inside the track, so the Text below paints over it; both boxes are
            // clipped to the same 15dp corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(15.dp))
                    .height(30.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFF2196F3), Color(0xFF0384F4)
                            )
                        ),
                    )
                    .width(300.dp * checkcountForCamera / 60),
            )

            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "00:$checkcountForCamera",
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.padding(4.dp))
    }


}
