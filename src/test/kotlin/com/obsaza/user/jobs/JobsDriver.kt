package com.obsaza.user.jobs

import android.content.Context
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.obsaza.user.data.repository.datastore.dataStore
import com.obsaza.user.ui.screens.job.JobViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.composeRoots
import com.obsaza.user.support.windows
import com.obsaza.user.support.Backend
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Reads and taps every window the app shows (its content and its dialogs), and talks to the backend stand-in. */
internal fun AppDriver.all(topWindow: Boolean = false): List<SemanticsNode> {
    idle()
    // Only this activity's windows (earlier activities of the test stay registered).
    fun mine(v: View) = v === activity.window.decorView || generateSequence(v.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity }
    val all = windows().filter(::mine).flatMap { it.composeRoots() }
    return (if (topWindow) all.takeLast(1) else all).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}

private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** The [n]th clickable without a label in the top window (icon buttons such as rating stars). */
internal fun AppDriver.tapUnlabeled(n: Int) {
    all(topWindow = true).filter { SemanticsActions.OnClick in it.config && it.labels().isEmpty() }[n].config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

internal fun AppDriver.shown(): List<String> = all().flatMap { it.labels() }

/** Taps the [nth] clickable node whose labels include [text]. */
internal fun AppDriver.tap(text: String, nth: Int = 0, contains: Boolean = false) {
    all().filter { n -> n.labels().any { it == text || contains && it.contains(text) } && SemanticsActions.OnClick in n.config }[nth]
        .config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

internal fun AppDriver.type(value: String, field: Int = 0) {
    all().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle()
}

/** Scrolls the last scrollable list to its end. */
internal fun AppDriver.scrollDown() {
    val list = all().last { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
    list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f)
    idle()
}

/** Like waitUntil, with time for a loaded machine (30 s). */
internal fun AppDriver.await(done: () -> Boolean) {
    val end = System.nanoTime() + 30_000_000_000
    while (!runCatching(done).getOrDefault(false)) {
        check(System.nanoTime() < end) { "timed out on $route showing ${shown()}" }
        idle(100)
        Thread.sleep(20)
    }
}

internal fun AppDriver.waitFor(text: String) = await { shown().any { it.contains(text) } }

internal fun AppDriver.go(route: String) {
    activity.navController.navigate(route)
    idle()
}

/** The backend stand-in, called as the candidate signed in with [phone]. */
internal fun api(phone: String, method: String, path: String, body: String? = null): String =
    OkHttpClient().newCall(
        Request.Builder().url(Backend.server.baseUrl() + path).header("Authorization", "Bearer phone-91$phone")
            .method(method, body?.toRequestBody()).header("Content-Type", "application/json").build()
    ).execute().use { it.body!!.string() }

internal fun json(s: String): JsonObject = JsonParser.parseString(s).asJsonObject

/** Rows the stand-in keeps and answers nowhere (reports, reviews). */
internal fun stored(field: String): JsonArray {
    val backend = Backend.server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(Backend.server)
    val rows = backend.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(backend).let { if (it is Map<*, *>) it.values else it as List<*> }
    return JsonArray().apply { rows.forEach { add(it as com.google.gson.JsonElement) } }
}

/** Signs a fresh candidate in with [phone] and starts the app at Home. */
internal fun startAt(phone: String, profile: String? = null, rootTrade: String? = null, fresh: Boolean = true): AppDriver {
    Backend.signIn(phone)
    if (profile != null) api(phone, "POST", "candidate", profile)
    // A fresh install: the app's DataStore outlives the test's application in this JVM.
    if (fresh) runBlocking {
        ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear(); if (rootTrade != null) it[stringPreferencesKey("root-trade")] = rootTrade }
    }
    val app = AppDriver()
    app.await { app.route == "Home" && app.shown().contains("Private Jobs") }
    return app
}

internal const val PRIVATE = "00000000-0000-4000-8000-00000000a001"

internal val AppDriver.jobs get() = ViewModelProvider(activity)[JobViewModel::class.java]
