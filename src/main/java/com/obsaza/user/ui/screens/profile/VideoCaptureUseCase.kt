/*
 * Sets up CameraX video capture and starts recordings into files. createVideoCaptureUseCase builds
 * a preview and a recorder-backed capture, then binds both to a lifecycle; its result is the
 * VideoCapture that startRecordingVideo later records with. The plain-function twins pass the
 * context through as the receiver.
 */
package com.obsaza.user.ui.screens.profile

import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Binds a preview on previewView and a video capture use case for cameraSelector to
 * lifecycleOwner, replacing whatever was bound before.
 */
suspend fun Context.createVideoCaptureUseCase(
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    previewView: PreviewView
): VideoCapture<Recorder> {
    // The preview draws into the PreviewView's surface.
    val preview = Preview.Builder().build().apply { surfaceProvider = previewView.surfaceProvider }
    // Recorder callbacks run on the main executor. FHD is asked for first; if the device lacks it,
    // the fallback strategy anchored at SD picks another supported quality.
    val recorder = Recorder.Builder()
        .setExecutor(ContextCompat.getMainExecutor(this))
        .setQualitySelector(QualitySelector.from(Quality.FHD, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)))
        .build()
    val videoCapture = VideoCapture.withOutput(recorder)
    // Suspends until the process camera provider is ready.
    val cameraProvider = ProcessCameraProvider.awaitInstance(this)
    // Clears every use case bound in the process, so a second call, for example with the other
    // camera, replaces the earlier binding instead of adding to it.
    cameraProvider.unbindAll()
    // The camera runs while lifecycleOwner is started and stops with it.
    cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, videoCapture)
    return videoCapture
}

/**
 * With the receiver compiled as the first parameter, both forms would have the same JVM signature;
 * the distinct JVM name avoids the clash.
 */
@JvmName("createVideoCaptureUseCaseFor")
suspend fun createVideoCaptureUseCase(context: Context, lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, previewView: PreviewView) =
    context.createVideoCaptureUseCase(lifecycleOwner, cameraSelector, previewView)

/**
 * Records to a new "<date in filenameFormat>.mp4" in outputDirectory; consumer gets the recording
 * events on executor.
 */
@SuppressLint("MissingPermission")
fun Context.startRecordingVideo(
    filenameFormat: String,
    videoCapture: VideoCapture<Recorder>,
    outputDirectory: File,
    executor: Executor,
    enableAudio: Boolean,
    consumer: (VideoRecordEvent) -> Unit
): Recording {
    // Locale.US keeps digits in the file name independent of the device locale; two recordings in
    // the same formatted instant would get the same name.
    val videoFile = File(outputDirectory, SimpleDateFormat(filenameFormat, Locale.US).format(System.currentTimeMillis()) + ".mp4")
    val pendingRecording = videoCapture.output.prepareRecording(this, FileOutputOptions.Builder(videoFile).build())
    // Audio needs the RECORD_AUDIO permission, whose lint check is suppressed above, so the caller
    // must hold it; events reach consumer on executor.
    return (if (enableAudio) pendingRecording.withAudioEnabled() else pendingRecording).start(executor) { consumer(it) }
}

/**
 * Same signature clash as at 502, resolved the same way.
 */
@JvmName("startRecordingVideoFor")
fun startRecordingVideo(
    context: Context, filenameFormat: String, videoCapture: VideoCapture<Recorder>, outputDirectory: File,
    executor: Executor, enableAudio: Boolean, consumer: (VideoRecordEvent) -> Unit
) = context.startRecordingVideo(filenameFormat, videoCapture, outputDirectory, executor, enableAudio, consumer)
