package com.obsaza.user.profile

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.data.repository.datastore.dataStore
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app signed in as a fresh candidate of [phone], with DataStore's rootTrade as sign-in leaves it. */
fun startApp(phone: String, rootTrade: String = "NotAllowed"): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    // Crashlytics' handler wraps none here and would hide a crash behind its own NullPointerException.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    Backend.server
    FirebaseAuth.getInstance().signOut()
    // preferencesDataStore keeps its first instance, whose file sits in an earlier test's (deleted) files dir.
    val delegate = Class.forName("com.obsaza.user.data.repository.datastore.DataStoreKt").getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    runBlocking { app.dataStore.edit { it.clear(); it[stringPreferencesKey("root-trade")] = rootTrade } }
    Backend.signIn(phone)
    return AppDriver().also { d -> d.waitUntil { runBlocking { d.activity.dataStore.data.first()[stringPreferencesKey("userId")] } != null } }
}

/** The candidate of [phone] as the server holds it. */
fun serverCandidate(phone: String): JSONObject = OkHttpClient().newCall(
    Request.Builder().url(Backend.server.baseUrl() + "candidate").header("Authorization", "Bearer phone-91$phone").build()
).execute().use { JSONObject(it.body!!.string()) }

/** Semantics nodes of every window (the activity, dialogs, dropdown popups). */
fun AppDriver.allNodes(): List<SemanticsNode> {
    idle()
    val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg) as List<*>
    fun roots(v: View): List<RootForTest> = when {
        v is RootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    return views.flatMap { roots(it as View) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}

fun SemanticsNode.strings(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

fun AppDriver.shown(): List<String> = allNodes().flatMap { it.strings() }

/** Taps the [index]th clickable node showing [text] (in any window). */
fun AppDriver.tap(text: String, index: Int = 0) {
    val node = allNodes().filter { n -> n.strings().any { it == text } && SemanticsActions.OnClick in n.config }[index]
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types [value] into the text field labelled [label]. */
fun AppDriver.type(label: String, value: String) {
    val node = allNodes().first { n -> SemanticsActions.SetText in n.config && n.strings().any { it == label } }
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle()
}

fun AppDriver.waitFor(text: String) = waitUntil { shown().contains(text) }

