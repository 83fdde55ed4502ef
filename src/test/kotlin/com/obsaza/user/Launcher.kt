package com.obsaza.user

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.auth.allNodes
import com.obsaza.user.auth.labels
import com.obsaza.user.auth.tap
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android does: the activity the manifest resolves for its launcher intent or, with [uri], for a
 * VIEW deep link; [jobId] is the `JobId` extra; [created] runs after onCreate.
 */
internal fun startApp(uri: String? = null, jobId: String? = null, created: () -> Unit = {}): AppDriver {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = if (uri == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
    val target = checkNotNull(context.packageManager.resolveActivity(intent, if (uri == null) 0 else PackageManager.MATCH_DEFAULT_ONLY)) {
        "the manifest declares no activity for $intent" }.activityInfo
    check(target.name == MainActivity::class.java.name) { "the manifest resolves $intent to ${target.name}" }
    if (jobId != null) intent.putExtra("JobId", jobId)
    return AppDriver(intent.setClassName(target.packageName, target.name), created)
}

/**
 * The host's part of starting the app, for a person to walk a job (not a test; see README "Start"): the backend
 * stand-in unless `obsaza.api.url` names a running one, an optional signed-in phone (`launch.phone`), MainActivity from
 * the launcher intent (`launch.uri`: a deep link, `launch.jobId`: a push job id), the steps of `launch.steps`
 * (`tap:TEXT;type:TEXT;wait:MS`) with the texts on screen after each, and a screenshot (`launch.png`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun launch() {
        val api = System.getProperty("obsaza.api.url")?.also { System.setProperty("obsaza.oauth.url", System.getProperty("obsaza.oauth.url") ?: it) }
        if (api == null) Backend.server
        FirebaseAuth.getInstance().signOut()
        System.getProperty("launch.phone")?.let { phone ->
            Backend.signIn(phone, api ?: Backend.server.baseUrl())
        }
        val app = startApp(System.getProperty("launch.uri"), System.getProperty("launch.jobId"))
        fun show(step: String) = println("\nlaunch> $step -> ${app.route}: ${app.allNodes().flatMap { it.labels() }}")
        show("start")
        for (step in System.getProperty("launch.steps").orEmpty().split(';').filter { it.isNotBlank() }) {
            val (verb, arg) = step.split(':', limit = 2) + ""
            when (verb) {
                "tap" -> app.allNodes().first { arg in it.labels() && SemanticsActions.OnClick in it.config }.tap()
                "type" -> app.allNodes().filter { SemanticsActions.SetText in it.config }.let { f -> f.firstOrNull { it.config.getOrElse(SemanticsProperties.Focused) { false } } ?: f.first() }
                    .config[SemanticsActions.SetText].action!!(AnnotatedString(arg))
                "wait" -> repeat((arg.toLong() / 100).toInt()) { app.idle(100); Thread.sleep(100) } // the clock and the app's network both move
                else -> error("unknown step $step")
            }
            show(step)
        }
        System.getProperty("launch.png")?.let { png ->
            val view = app.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("\nlaunch> screenshot $png")
        }
    }
}
