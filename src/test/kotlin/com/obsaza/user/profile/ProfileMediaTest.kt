/*
 * Tests the profile's photo, video resume and text resume uploads. Each test opens the profile for
 * a fresh phone number and acts as the picker or camera app wherever the flow leaves the app. It
 * then polls the server until the file stored at the candidate's path holds the expected content.
 * answer returns the result an outside activity would give, and uploaded fetches the stored bytes
 * through the path in the candidate record. The After hook releases players and shuts down
 * CameraX, so the next test starts afresh.
 */
package com.obsaza.user.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import com.obsaza.user.media.releasePlayers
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

/** Profile media: the photo from the gallery (H9), the recorded video resume (H10), the text resume (H11). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRecorder::class], instrumentedPackages = ["androidx.camera.video"])
class ProfileMediaTest {
    /**
     * Ten digits: "93" followed by the last eight digits of nanoTime, zero padded. For example,
     * nanoTime 123456789012 gives 9356789012. Each test instance gets its own number, so its
     * candidate is new on the server unless two numbers agree modulo 10^8.
     */
    private val phone = "93" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    @After fun release() { releasePlayers(); shutdownCameras() }

    private fun profile(): AppDriver {
        // FileProvider keeps each authority's roots for the process; a test's app has its own cache dir.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return openProfile(phone)
    }

    /** The bytes the server keeps at the candidate's [field]. */
    private fun uploaded(field: String): String? = serverCandidate(phone).optString(field).takeIf { it.isNotEmpty() }?.let { path ->
        OkHttpClient().newCall(Request.Builder().url(Backend.server.baseUrl().toHttpUrl().resolve(path)!!).build()).execute().use { it.body!!.string() }
    }

    /** Answers the activity the app started for a result, as the picker or camera app would. */
    private fun AppDriver.answer(data: Intent?): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
        return started.intent
    }

    @Test
    fun h9_photoPickedFromTheGalleryIsUploadedThenTheProfileOpens() {
        val app = profile()
        app.tap("Profile Photo")
        app.tap("Pick Image")
        // The upload is checked by content, so the text written here is what the server must end
        // up holding.
        val picked = File(app.activity.cacheDir, "picked.png").apply { writeText("gallery photo") }
        assertEquals("image/*", app.answer(Intent().setData(Uri.fromFile(picked))).type)
        app.waitUntil { uploaded("photoVirtualPath") == "gallery photo" }
        // Once the upload is done, the app returns to the Profile route.
        app.waitUntil { app.route == "Profile" }
    }

    @Test
    fun h10_videoResumeIsRecordedPreviewedAndUploaded() {
        // Cameras and the camera and audio permissions are set up before the profile opens.
        installCameras()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val app = profile()
        assertEquals(true, app.shown().contains("No video available"))
        app.tap("Upload Video Resume")
        app.waitUntil { app.route == "VideoProfile" }
        // Record does nothing until CameraX has bound the capture use case.
        app.waitUntil { if ("Record" in app.shown()) app.tap("Record"); "Stop" in app.shown() }
        app.idle(3_000)
        app.tap("Stop")
        app.waitUntil { app.route == "VideoPreview/{uri}" }
        // Compares against the text ShadowRecorder.stop writes into the output file, which shows
        // that the recorded file itself was uploaded.
        app.waitUntil { uploaded("videoResumeVirtualPath") == "stand-in recording" }
        // Done (the second unlabelled icon) returns to the profile.
        app.allNodes().filter { SemanticsActions.OnClick in it.config && it.strings().isEmpty() }[1].config[SemanticsActions.OnClick].action!!()
        app.waitUntil { app.route == "Profile" }
        app.waitFor("View Resume")
        app.tap("View Resume")
        app.waitUntil { app.route == "VideoPlayer/{uri}" }
        // The player must be opened with the server's virtual path as its uri argument.
        assertEquals(serverCandidate(phone).getString("videoResumeVirtualPath"), app.activity.navController.currentBackStackEntry?.arguments?.getString("uri"))
    }

    @Test
    fun h11_textResumeFromSettingsIsUploaded() {
        val app = profile()
        // Chooses the rightmost unlabelled clickable whose bottom is less than 80 px from the top;
        // the wait for Replace Resume confirms it opened the screen that offers it.
        app.allNodes().filter { SemanticsActions.OnClick in it.config && it.strings().isEmpty() && it.boundsInRoot.bottom < 80 }
            .maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        app.waitFor("Replace Resume")
        app.tap("Replace Resume")
        val resume = File(app.activity.cacheDir, "cv.pdf").apply { writeText("my resume") }
        app.answer(Intent().setData(Uri.fromFile(resume)))
        app.waitUntil { uploaded("textResumeVirtualPath") == "my resume" }
        assertEquals(2, app.shown().count { it == "Replace Resume" })
    }
}
