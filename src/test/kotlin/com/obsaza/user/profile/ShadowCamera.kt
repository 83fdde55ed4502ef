// Test-side device stand-in: Robolectric cameras for CameraX and a Recorder shadow (no frames exist here to record).
package com.obsaza.user.profile

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.util.Range
import android.util.Rational
import android.util.Size
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.AudioStats
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.OutputResults
import androidx.camera.video.PendingRecording
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.RecordingStats
import androidx.camera.video.VideoRecordEvent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodecList

/** Lets CameraX go, so that the next test's application starts it afresh (its provider is process-wide). */
fun shutdownCameras() {
    // shutdown returns a future, and the loop keeps draining the main looper between 10 ms sleeps
    // until that future reports done.
    val done = ProcessCameraProvider.shutdown()
    while (!done.isDone) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
}

/** A back ("0") and a front ("1") camera in Robolectric's CameraManager, described as CameraX's camera2 backend reads them. */
fun installCameras() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
    // Returns early once cameras are registered, so a second call in the same run adds no
    // duplicate ids.
    if (manager.cameraIdList.isNotEmpty()) return
    // The H.264 encoder CameraX's Recorder sizes its qualities by.
    val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
        .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply { profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh; level = MediaCodecInfo.CodecProfileLevel.AVCLevel42 }))
        .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)).build()
    // Registers one AVC encoder with the shadow codec list: 1920x1080, High profile at level 4.2,
    // with surface input.
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.stand-in.avc.encoder").setIsEncoder(true).setCapabilities(caps).build())
    // Five sizes in each of three formats give 15 stream configurations.
    val sizes = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240), Size(176, 144))
    val formats = listOf(0x21, 0x22, 0x23) // the HAL's BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888
    val configs = formats.flatMap { f -> sizes.map { StreamConfiguration(f, it.width, it.height, false) } }.toTypedArray()
    // Every size has a minimum frame duration of 33,333,333 ns, about 1/30 s, which matches the 30
    // fps top of the AE ranges set below.
    val durations = formats.flatMap { f -> sizes.map { StreamConfigurationDuration(f, it.width, it.height, 33_333_333L) } }.toTypedArray()
    // The map's constructor is chosen by reflection as the one with 18 parameters.
    val ctor = StreamConfigurationMap::class.java.constructors.first { it.parameterCount == 18 }
    // The arguments are the configurations, the durations, an empty duration array, fourteen nulls
    // and false, for 18 in all.
    val map = ctor.newInstance(configs, durations, arrayOf<StreamConfigurationDuration>(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, false) as StreamConfigurationMap
    // Both cameras share one stream map and differ in lens facing and sensor orientation: 90 for
    // the back camera, 270 for the front.
    for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.SENSOR_ORIENTATION, if (facing == CameraCharacteristics.LENS_FACING_BACK) 90 else 270)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
            set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, Size(1920, 1080))
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
            set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(0, 0))
            set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, Rational(1, 1))
            set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1f)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false)
            set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
            set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(CameraCharacteristics.CONTROL_AF_MODE_OFF))
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(CameraCharacteristics.CONTROL_AE_MODE_ON))
            set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(CameraCharacteristics.CONTROL_AWB_MODE_AUTO))
        }
        // Registers the characteristics under the camera's id in Robolectric's CameraManager.
        shadowOf(manager).addCamera(id, chars)
    }
}

/**
 * Device stand-in for CameraX's Recorder: Robolectric's cameras and codecs deliver no frames, so a recording here
 * writes a few bytes to its output file and reports Start, then Finalize with that file, as the Recorder would.
 */
@Implements(Recorder::class)
class ShadowRecorder {
    /**
     * Links each Recording returned by start to its PendingRecording, so stop can reach the output
     * options and listener. Stopping a recording that is unknown or already stopped sends nothing.
     */
    private val pending = mutableMapOf<Recording, PendingRecording>()

    /**
     * Builds RecordingStats of 0 and 0 with audio disabled, through non-public factory methods
     * opened by reflection.
     */
    private fun stats() = RecordingStats::class.java.getDeclaredMethod("of", Long::class.java, Long::class.java, AudioStats::class.java)
        .apply { isAccessible = true }.invoke(null, 0L, 0L, AudioStats::class.java.getDeclaredMethod("of", Int::class.java, Throwable::class.java, Double::class.java, Long::class.java)
            .apply { isAccessible = true }.invoke(null, AudioStats.AUDIO_STATE_DISABLED, null, 0.0, 0L))

    /**
     * Calls the PendingRecording getter with this name by reflection.
     */
    private fun PendingRecording.get(name: String) = PendingRecording::class.java.getMethod(name).invoke(this)

    /**
     * The parameter types are OutputOptions and RecordingStats, plus one OutputResults for each
     * extra argument. So "start" takes two parameters and "finalize" takes three.
     */
    private fun send(p: PendingRecording, name: String, vararg rest: Any) {
        val types = listOf(androidx.camera.video.OutputOptions::class.java, RecordingStats::class.java) + rest.map { OutputResults::class.java }
        val event = VideoRecordEvent::class.java.getDeclaredMethod(name, *types.toTypedArray()).apply { isAccessible = true }
            .invoke(null, p.get("getOutputOptions"), stats(), *rest) as VideoRecordEvent
        @Suppress("UNCHECKED_CAST")
        (p.get("getListenerExecutor") as java.util.concurrent.Executor).execute { (p.get("getEventListener") as androidx.core.util.Consumer<VideoRecordEvent>).accept(event) }
    }

    /**
     * Wraps the pending recording in a Recording made through the static from method with 1L, and
     * remembers it. Start is sent before the Recording is returned.
     */
    @Implementation
    fun start(p: PendingRecording): Recording {
        val r = Recording::class.java.getDeclaredMethod("from", PendingRecording::class.java, Long::class.java).apply { isAccessible = true }.invoke(null, p, 1L) as Recording
        pending[r] = p
        send(p, "start")
        return r
    }

    /**
     * Writes the fixed text into the file named by the FileOutputOptions and sends Finalize with
     * that file's Uri. The output options are cast to FileOutputOptions, so a recording prepared
     * with any other output kind throws here.
     */
    @Implementation
    fun stop(r: Recording, reason: Int, error: Throwable?) {
        val p = pending.remove(r) ?: return
        val file = (p.get("getOutputOptions") as FileOutputOptions).file
        file.writeBytes("stand-in recording".toByteArray())
        send(p, "finalize", OutputResults::class.java.getDeclaredMethod("of", Uri::class.java).apply { isAccessible = true }.invoke(null, Uri.fromFile(file)))
    }
}
