/*
 * Drives the Play upload screen: recording with CameraX, picking a gallery clip, and refusing
 * permissions. uploadScreen installs cameras, optionally grants camera and microphone, signs in
 * and opens the upload route through Play's second unlabelled icon. Both upload paths end in
 * uploadFromPreview, which taps Done and reads this candidate's single video back from the server
 * to compare its bytes. The After hook releases players and shuts the cameras down, so each test
 * starts with neither.
 */
package com.obsaza.user.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.semantics.SemanticsActions
import com.obsaza.user.profile.ShadowRecorder
import com.obsaza.user.profile.installCameras
import com.obsaza.user.profile.shutdownCameras
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** "Play" I4: record a short video with CameraX (or pick one), preview it, upload it, then my videos; permissions denied → settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp", shadows = [ShadowRecorder::class], instrumentedPackages = ["androidx.camera.video"])
class RecordVideoTest {
    /**
     * JUnit builds a new instance for each test, so each test signs in as a new candidate. For
     * example, a nanoTime ending in 12345 gives "9400012345". uploadFromPreview's single() needs
     * that candidate to own exactly one video.
     */
    private val phone = "94" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    @After fun release() { releasePlayers(); shutdownCameras() }

    /** Opens the upload screen from Play's camera icon, with camera and microphone permission [granted] beforehand. */
    private fun uploadScreen(granted: Boolean): AppDriver {
        installCameras()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e } // Crashlytics' own would hide a crash
        // Without the grant, the app requests both permissions itself, which the denial test
        // answers.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        return startSignedIn(phone).apply {
            tap("Play")
            // A numeric label means the grid's counts have loaded, so the pill's icons are
            // present.
            await { shown().any { it.toIntOrNull() != null } }
            // The pill's icons in order: info, upload (camera), my videos.
            tapNode(nodes().filter { SemanticsActions.OnClick in it.config && it.labels().isEmpty() }[1])
            assertEquals("CandidateMultipleVideoUpload", route)
        }
    }

    /**
     * The future is read only once it is done, so get() never blocks. A missing camera state
     * counts as not open.
     */
    private fun AppDriver.frontCameraOpen() = ProcessCameraProvider.getInstance(activity).let { f ->
        f.isDone && f.get().getCameraInfo(CameraSelector.DEFAULT_FRONT_CAMERA).cameraState.value?.type == CameraState.Type.OPEN
    }

    /** Done on the preview, then my videos list the upload, whose bytes the server keeps. */
    private fun AppDriver.uploadFromPreview(bytes: String) {
        await { route == "MultipleVideoPreview/{uri}" }
        // Done is taken as the rightmost unlabelled clickable on the preview.
        tapNode(nodes().filter { SemanticsActions.OnClick in it.config && it.labels().isEmpty() }.maxBy { it.boundsInRoot.left })
        await { route == "CandidateVideoProfile" }
        val mine = api(phone, "GET", "candidate/multiple-video?page=0&size=20&candidateId=${candidateId(phone)}").asJsonArray
        val path = mine.single().asJsonObject["virtualPath"].asString
        // The stored virtualPath is resolved against the base URL, and the bytes served there must
        // equal what was recorded or picked.
        assertEquals(bytes, OkHttpClient().newCall(Request.Builder().url(Backend.server.baseUrl().toHttpUrl().resolve(path)!!).build()).execute().use { it.body!!.string() })
    }

    @Test
    fun i4_recordedVideoIsPreviewedUploadedAndListedInMyVideos() {
        val app = uploadScreen(granted = true)
        // Record is tapped only after the front camera reports OPEN.
        app.await { app.frontCameraOpen() }
        app.tap("Record")
        // "Stop" showing means recording started.
        assertEquals(true, app.shown().contains("Stop"))
        app.idle(31_000) // recording stops itself after 30 seconds
        app.uploadFromPreview("stand-in recording")
    }

    @Test
    fun pickedVideoIsPreviewedAndUploaded() {
        val app = uploadScreen(granted = true)
        // The gallery icon carries no label, so it is found as the unlabelled clickable whose
        // centre lies inside the bounds of the "Gallery" text.
        val gallery = app.nodes().first { "Gallery" in it.labels() }.boundsInRoot
        app.tapNode(app.nodes().first { SemanticsActions.OnClick in it.config && it.labels().isEmpty() && gallery.contains(it.boundsInRoot.center) })
        // The picker is launched for a result and asks for any video type.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals("video/*", picker.intent.type)
        val clip = File(app.activity.cacheDir, "clip.mp4").apply { writeText("picked clip") }
        // Hands the cache file's URI back as the picked result.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        app.uploadFromPreview("picked clip")
    }

    @Test
    fun deniedPermissionsOfferTheAppSettingsAndLeaveForHome() {
        val app = uploadScreen(granted = false)
        // The app requested both permissions on opening, because none were granted beforehand.
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Both permissions are denied under the app's own request code.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        app.waitFor("Please give all permissions.")
        app.tap("Open Settings")
        val settings = app.started()!!
        // Settings opens at this app's details page, and the app then returns Home.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:com.obsaza.user", settings.action to settings.dataString)
        app.await { app.route == "Home" }
    }
}
