/*
 * A suspend helper that builds a fresh VideoCapture<Recorder> from the context, lifecycle owner,
 * current camera selector and preview view, then stores it in caller-owned state.
 */
package com.obsaza.user.ui.screens.candidate

import android.content.Context

import androidx.camera.core.CameraSelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.obsaza.user.ui.screens.profile.createVideoCaptureUseCase

internal suspend fun updateVideoCapture(
    videoCapture: MutableState<VideoCapture<Recorder>?>,
    context: Context,
    owner: LifecycleOwner,
    cameraSelector: MutableState<CameraSelector>,
    previewView: PreviewView,
) {
    // cameraSelector.value is read at call time, so the selector in effect now is used. Assigning
    // the result replaces the earlier use case in the MutableState, and Compose readers recompose
    // with it. A null result leaves the state null.
    videoCapture.value =
        createVideoCaptureUseCase(
            context,
            owner,
            cameraSelector.value,
            previewView,
        )
}
