package com.obsaza.user

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.auth.googleAccount
import com.obsaza.user.media.labels
import com.obsaza.user.media.tree
import com.obsaza.user.profile.Play
import com.obsaza.user.profile.ShadowAppUpdateManagerFactory
import com.obsaza.user.profile.ShadowLocationServices
import com.obsaza.user.profile.ShadowRecorder
import com.obsaza.user.profile.ShadowReviewManagerFactory
import com.obsaza.user.profile.installCameras
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import com.obsaza.user.support.composeRoots
import com.obsaza.user.support.windows
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app as Android does: the activity the manifest resolves for its launcher intent or, with [uri], for a
 * VIEW deep link (the person picks the app where a browser takes the link too); [jobId] is the `JobId` extra;
 * [created] runs after onCreate.
 */
internal fun startApp(uri: String? = null, jobId: String? = null, created: () -> Unit = {}): AppDriver {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = if (uri == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
    val target = checkNotNull(context.packageManager.queryIntentActivities(intent, if (uri == null) 0 else PackageManager.MATCH_DEFAULT_ONLY)
        .firstOrNull { it.activityInfo.packageName == context.packageName }) { "the manifest declares no activity for $intent" }.activityInfo
    check(target.name == MainActivity::class.java.name) { "the manifest resolves $intent to ${target.name}" }
    if (jobId != null) intent.putExtra("JobId", jobId)
    return AppDriver(intent.setClassName(target.packageName, target.name), created)
}

/** The person closes the app and opens it again from the launcher; what the app stored stays (same process). */
internal fun AppDriver.restart(): AppDriver = close().let { startApp() }

/**
 * The host's part of starting the app, for a person to walk a job (not a test; see README "Start"): the backend
 * stand-in unless `obsaza.api.url` names a running one, a device with a camera, a GPS fix, a browser, a dialer and Google Play,
 * MainActivity from the launcher intent, the steps of `launch.steps` (after the app's own phone sign-in and a restart
 * when `launch.phone` names a phone) with what the app shows and does after each, and a screenshot (`launch.png`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowLocationServices::class, ShadowRecorder::class, ShadowAppUpdateManagerFactory::class, ShadowReviewManagerFactory::class], instrumentedPackages = ["androidx.camera.video"])
class Launcher {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var app: AppDriver
    private var controls = emptyList<Any>() // a SemanticsNode, or a native View (a video player's controls)
    private var toasts = 0
    private var played = 0 // requests to Play already shown
    private val picks = mutableListOf<ShadowActivity.IntentForResult>()
    private var asked: ShadowActivity.PermissionsRequest? = null

    @Test
    fun launch() {
        val api = System.getProperty("obsaza.api.url")?.also { System.setProperty("obsaza.oauth.url", System.getProperty("obsaza.oauth.url") ?: it) }
        if (api == null) Backend.server
        FirebaseAuth.getInstance().signOut()
        device()
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val online = context.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        app = startApp()
        val signIn = System.getProperty("launch.phone")?.let {
            "tap:Next;tap:English;tap:Skip for Now;tap:Sign in with Phone;type:$it;tap:Next;type:123456;tap:Submit;wait:${3000 + 10 * (System.getProperty("obsaza.api.delay")?.toLong() ?: 0)};restart;"
        }.orEmpty()
        show("start")
        // The app may end its process (Yes on Home's exit dialog): the launcher says so and stops, as its JVM lives on.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("the app ends its process (exit $status)")
        })
        try { for (step in (signIn + System.getProperty("launch.steps").orEmpty()).split(';').filter { it.isNotBlank() }) {
            val (verb, arg) = step.split(':', limit = 2) + ""
            when (verb) {
                "tap" -> tap(arg)
                "type" -> nodes().filter { SemanticsActions.SetText in it.config }.let { f -> f.firstOrNull { it.config.getOrElse(SemanticsProperties.Focused) { false } } ?: f.first() }
                    .config[SemanticsActions.SetText].action!!(AnnotatedString(arg))
                "wait" -> repeat((arg.toLong() / 100).toInt()) { app.idle(100); Thread.sleep(100) } // the clock and the app's network both move
                "scroll" -> nodes(topFirst = true).filter { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                    .maxBy { it.size.width * it.size.height } // the person swipes the largest list shown by one screenful, down (or `scroll:up`)
                    .let { it.config[SemanticsActions.ScrollBy].action!!(0f, it.size.height * if (arg == "up") -1f else 1f) }
                "back" -> windows().last { it.isAttachedToWindow }.let { top ->
                    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
                "restart" -> app = app.restart().also { picks.clear() }
                "open" -> app = app.close().let { startApp(uri = arg) }.also { picks.clear() }
                "push" -> app = app.close().let { startApp(jobId = arg) }.also { picks.clear() }
                "offline" -> network.setActiveNetworkInfo(null)
                "online" -> network.setActiveNetworkInfo(online)
                // Play's part: the store offers a newer version from now on (the app checks as it starts: `update;restart`);
                // in Play's dialog the person accepts it, Play downloads it, and the person is back in the app.
                "update" -> Play.offerUpdate()
                "download" -> app.covered { Play.store.userAcceptsUpdate(); Play.store.downloadStarts(); Play.store.downloadCompletes() }
                "pick" -> answer(Intent().setData(Uri.fromFile(File(arg).absoluteFile)))
                "google" -> answer(Intent().putExtra("googleSignInAccount", googleAccount(arg, arg)).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
                "grant", "deny" -> asked!!.let { request ->
                    if (verb == "grant") shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                    val answer = if (verb == "grant") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                    // The system's answer also ends the pending request; otherwise Android cancels the app's next request at once.
                    Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(app.activity, false)
                    app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
                }
                else -> error("unknown step $step")
            }
            app.idle()
            show(step)
        } } catch (e: SecurityException) { println("\nlaunch> ${e.message}"); return
        } catch (e: Exception) { println("\nlaunch> the step failed, the launcher stops: $e"); return // a rerun would start over on the same server
        } finally { System.setSecurityManager(null) }
        System.getProperty("launch.png")?.let { png ->
            val view = app.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("\nlaunch> screenshot $png")
        }
    }

    /** The device: two cameras, location on with a GPS fix, and a browser and a dialer for the links the app opens (Google Play: [Play]). */
    private fun device() {
        installCameras()
        val location = shadowOf(context.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })
        val packages = shadowOf(context.packageManager)
        for ((app, filter) in listOf(
            ComponentName("com.android.browser", "com.android.browser.Browser") to IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") },
            ComponentName("com.android.dialer", "com.android.dialer.Dialer") to IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })) {
            packages.addActivityIfNotPresent(app)
            packages.addIntentFilterForActivity(app, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    /** Semantics of every window shown, oldest first, or [topFirst] (a dialog or an open menu before the screen under it). */
    private fun nodes(topFirst: Boolean = false): List<SemanticsNode> {
        app.idle()
        return windows().filter { it.isAttachedToWindow }.let { if (topFirst) it.reversed() else it }
            .flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /** Taps control #N of the last listing, else the control showing [label] (or one containing it), once it shows. */
    private fun tap(label: String) {
        val node = label.takeIf { it.startsWith("#") }?.drop(1)?.toIntOrNull()?.let { controls[it - 1] }?.let { if (it is View) { it.performClick(); return }; it as SemanticsNode } ?: run {
            fun find() = nodes(topFirst = true).filter { SemanticsActions.OnClick in it.config }.let { all ->
                all.firstOrNull { label in it.labels() } ?: all.firstOrNull { n -> n.labels().any { label in it } } }
            if (find() == null) app.waitUntil { find() != null } // what the network or the first frame brings may still be on its way
            find()!!
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Answers the pick (gallery, document, Google account) the app is waiting for, as the picker would. */
    private fun answer(data: Intent) {
        val pick = picks.removeLast()
        shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, data)
    }

    /** What the app shows and has done since the last step: texts, numbered controls, toasts, activities started, permission asked. */
    private fun show(step: String) {
        // The display draws every frame; images sized at draw time (Coil's painters) load only after a draw.
        app.activity.window.decorView.let { v -> if (v.width > 0 && v.height > 0) v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))) }
        val route = runCatching { app.route }.getOrNull()
        val shown = nodes()
        println("\nlaunch> $step -> $route: ${shown.flatMap { it.labels() }}")
        controls = shown.filter { SemanticsActions.OnClick in it.config } + windows().filter { it.isAttachedToWindow }.flatMap { it.tree() }
            .filter { it !is RootForTest && it.isShown && it.isClickable && !it.contentDescription.isNullOrEmpty() }
        println("  controls: " + controls.withIndex().joinToString("  ") { (i, n) -> "#${i + 1} \"${if (n is View) n.contentDescription else (n as SemanticsNode).labels().joinToString(" ")}\"" +
            ((n as? SemanticsNode)?.config?.getOrNull(SemanticsProperties.ToggleableState)?.let { " ($it)" } ?: "") }) // a switch's or checkbox's position
        val shownToasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        shownToasts.drop(toasts).forEach { println("  toast: " + ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadowOf(it))) }
        toasts = shownToasts.size
        // A permission request shows as what it asks.
        fun Intent.asks() = action == "android.content.pm.action.REQUEST_PERMISSIONS"
        generateSequence { shadowOf(app.activity).nextStartedActivityForResult }.filterNot { it.intent.asks() }.forEach { picks += it; println("  waits for: ${describe(it.intent)}") }
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.filterNot { it.asks() }.toList()
        started.forEach { println("  started: ${describe(it)}") }
        Play.asked.drop(played).forEach { println("  asks Play: $it") }
        played = Play.asked.size
        if (Play.store.isConfirmationDialogVisible) println("  Play shows its update dialog")
        if (Play.store.isInstallSplashScreenVisible) println("  Play installs the update")
        shadowOf(app.activity).lastRequestedPermission?.takeIf { it !== asked }?.let { asked = it; println("  asks permission: ${it.requestedPermissions.joinToString()}") }
        // Android starts MainActivity when the app asks for it (log out does, with CLEAR_TOP: the one shown finishes and a
        // new one is created).
        started.lastOrNull { it.component?.className == MainActivity::class.java.name }?.let { main ->
            app = app.close().let { AppDriver(main) }.also { picks.clear() }
            show("(the app starts MainActivity)")
        }
    }

    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type, intent.getStringExtra(Intent.EXTRA_TEXT),
        intent.component?.className).joinToString(" ") + (intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { " -> " + describe(it) } ?: "")
}
