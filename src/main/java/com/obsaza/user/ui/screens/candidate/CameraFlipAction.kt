/*
 * Flips the camera between the default back and front lenses when invoked. The shared selector
 * state is written first, then a coroutine on the lifecycle owner's scope hands that updated
 * state, along with the capture state, context, lifecycle owner and preview view, to
 * updateVideoCapture.
 */
package com.obsaza.user.ui.screens.candidate

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CameraFlipAction(
    private val cameraSelector: MutableState<CameraSelector>,
    private val lifecycleOwner: LifecycleOwner,
    private val videoCapture: MutableState<VideoCapture<Recorder>?>,
    private val context: Context,
    private val previewView: PreviewView
) : () -> Unit {
    override fun invoke() {
        // Any selector other than the default back camera, including a custom one, switches to the
        // back camera.
        cameraSelector.value = if (cameraSelector.value == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        lifecycleOwner.lifecycleScope.launch {
            cameraSelector.value.let { selector ->
                updateVideoCapture(
                    videoCapture,
                    context,
                    lifecycleOwner,
                    cameraSelector,
                    previewView
                )
            }
        }
    }

}
