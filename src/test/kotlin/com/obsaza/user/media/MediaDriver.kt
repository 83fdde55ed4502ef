package com.obsaza.user.media

import android.content.Context
import android.content.Intent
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
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.obsaza.user.data.repository.datastore.dataStore
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.windows
import com.obsaza.user.support.Backend
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

internal fun View.tree(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).tree() } } ?: emptySequence())

internal inline fun <reified T> views(): List<T> = windows().flatMap { it.tree().filterIsInstance<T>().toList() }

/**
 * Semantics nodes of this driver's activity window and the windows opened after it (its dialogs). Robolectric draws
 * nothing, and Compose lays out a change that can't resize its window (a grid's first page) only as it draws: the roots
 * are laid out first, as a draw would, as Compose's test rule does.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun AppDriver.nodes(): List<SemanticsNode> {
    idle()
    val all = windows()
    return all.drop(maxOf(0, all.indexOf(activity.window.decorView))).flatMap { w -> w.tree().filterIsInstance<RootForTest>().toList() }
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}

internal fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

internal fun AppDriver.shown(): List<String> = nodes().flatMap { it.labels() }

/** [waitUntil], telling what the app shows when it times out. */
internal fun AppDriver.await(done: () -> Boolean) = try { waitUntil(done) } catch (e: IllegalStateException) {
    throw AssertionError("timed out at $route showing ${shown()}", e)
}

internal fun AppDriver.waitFor(text: String) = await { shown().any { it.contains(text) } }

internal fun AppDriver.tapNode(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Taps the clickable node whose labels include [text] (or contain it). */
internal fun AppDriver.tap(text: String, contains: Boolean = false) =
    tapNode(nodes().first { n -> SemanticsActions.OnClick in n.config && n.labels().any { it == text || contains && it.contains(text) } })

internal fun AppDriver.type(value: String) {
    nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle()
}

/** Stops the players the app left running, so that they do not post into the next test's main looper. */
internal fun releasePlayers() = views<androidx.media3.ui.PlayerView>().forEach { it.player?.release() }

/** The activity the app started last, as Android would have been asked to start it. */
internal fun AppDriver.started(): Intent? = shadowOf(activity).nextStartedActivity

internal fun AppDriver.clearStarted() { while (started() != null) Unit }

/** Scrolls the last scrollable list down until [text] shows. */
internal fun AppDriver.scrollTo(text: String) = await {
    shown().any { it.contains(text) } || false.also {
        nodes().last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
    }
}

/** The backend stand-in, called as the candidate signed in with [phone]. */
internal fun api(phone: String, method: String, path: String, body: String? = null): JsonElement = OkHttpClient().newCall(
    Request.Builder().url(Backend.server.baseUrl() + path).header("Authorization", "Bearer phone-91$phone")
        .method(method, body?.toRequestBody() ?: if (method == "POST") ByteArray(0).toRequestBody() else null).header("Content-Type", "application/json").build()
).execute().use { JsonParser.parseString(it.body!!.string()) }

/** Rows the stand-in keeps (applications, interactions) that no route lists. */
internal fun rows(field: String): List<com.google.gson.JsonObject> {
    val backend = Backend.server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(Backend.server)
    return (backend.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(backend) as Map<*, *>).values.map { it as com.google.gson.JsonObject }
}

/**
 * Starts the app as a returning candidate of [phone] who finished set-up (the sign-in flow stores root-trade then), with
 * the profile fields of [profile] on the server, and waits for the tab bar.
 */
internal fun startSignedIn(phone: String, profile: String? = null): AppDriver {
    Backend.signIn(phone)
    if (profile != null) api(phone, "POST", "candidate", profile)
    val context = ApplicationProvider.getApplicationContext<Context>()
    runBlocking { context.dataStore.edit { it.clear(); it[stringPreferencesKey("root-trade")] = "NotAllowed" } }
    return AppDriver().apply {
        await { runCatching { route }.getOrNull() == "Home" && shown().contains("Courses") }
        // The app's candidate query reads the table's first row: drop an earlier candidate's row (this one's is fetched again).
        runBlocking { activity.database.candidateDao().deleteCandidateEntity() }
    }
}

internal fun candidateId(phone: String): String = api(phone, "POST", "candidate/signup").asJsonObject["candidateId"].asString
