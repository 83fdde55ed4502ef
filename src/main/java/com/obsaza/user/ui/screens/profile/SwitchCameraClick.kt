/*
 * Switches between the back and front cameras. It flips the shared camera selector, then rebuilds
 * the video capture use case for the new selector in a coroutine tied to the lifecycle owner.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SwitchCameraClick(
    private val cameraSelector: MutableState<CameraSelector>,
    private val lifecycleOwner: LifecycleOwner,
    private val videoCapture: MutableState<VideoCapture<Recorder>?>,
    private val context: Context,
    private val previewView: PreviewView
) : () -> Unit {

    override fun invoke() {
        // Any selector other than the default back camera, including the front one, switches to
        // back.
        cameraSelector.value =
            if (cameraSelector.value == CameraSelector.DEFAULT_BACK_CAMERA)
                CameraSelector.DEFAULT_FRONT_CAMERA
            else CameraSelector.DEFAULT_BACK_CAMERA

        // The new VideoCapture is assigned only after the coroutine finishes, so until then the
        // shared state still holds the previous one. The work is cancelled if the lifecycle owner
        // is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            videoCapture.value =  context.createVideoCaptureUseCase(
                lifecycleOwner =  lifecycleOwner,
                cameraSelector = cameraSelector.value,
                previewView =  previewView
            )
        }
    }

}
