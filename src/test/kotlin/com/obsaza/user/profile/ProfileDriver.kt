package com.obsaza.user.profile

import android.Manifest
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
import com.obsaza.user.support.composeRoots
import com.obsaza.user.support.windows
import com.obsaza.user.support.Backend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app signed in as a fresh candidate of [phone], with DataStore's rootTrade as sign-in leaves it; [signedUp]
 * also stores the ids as the sign-in screens do before the first screen opens (else the app signs up as it starts).
 */
fun startApp(phone: String, rootTrade: String = "NotAllowed", signedUp: Boolean = false): AppDriver {
    val app = freshInstall()
    val ids = if (signedUp) JSONObject(call(phone, "candidate/signup", "{}")) else null
    runBlocking { app.dataStore.edit { it.clear(); it[stringPreferencesKey("root-trade")] = rootTrade
        ids?.let { j -> listOf("userId", "candidateId").forEach { k -> it[stringPreferencesKey(k)] = j.getString(k) } } } }
    Backend.signIn(phone)
    // The profile screens pick from dropdowns.
    return AppDriver(endInfiniteAnimations = true).also { d -> d.waitUntil { runBlocking { d.activity.dataStore.data.first()[stringPreferencesKey("userId")] } != null } }
}

/** A new install, signed out, location granted: the app's DataStore in this test's files dir. */
fun freshInstall(): android.app.Application {
    val app = RuntimeEnvironment.getApplication()
    // Crashlytics' handler wraps none here and would hide a crash behind its own NullPointerException.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    Backend.server
    FirebaseAuth.getInstance().signOut()
    // preferencesDataStore keeps its first instance, whose file sits in an earlier test's (deleted) files dir.
    val delegate = Class.forName("com.obsaza.user.data.repository.datastore.DataStoreKt").getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    // A late write of the last test's app then opens its own (deleted) file again: let DataStore forget the files in use.
    (Class.forName("androidx.datastore.core.SingleProcessDataStore").getDeclaredField("activeFiles").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
    return app
}

/** The backend as the candidate of [phone]: GET, or POST with [body], or [method] (e.g. DELETE). */
fun call(phone: String, path: String, body: String? = null, method: String = if (body == null) "GET" else "POST"): String = OkHttpClient().newCall(
    Request.Builder().url(Backend.server.baseUrl() + path).header("Authorization", "Bearer phone-91$phone")
        .method(method, body?.toRequestBody("application/json".toMediaType())).build()
).execute().use { it.body!!.string() }

/** The candidate of [phone] as the server holds it. */
fun serverCandidate(phone: String): JSONObject = JSONObject(call(phone, "candidate"))

/** The education (or experience) rows of the candidate of [phone] on the server. */
fun serverRows(phone: String, kind: String = "education"): JSONArray =
    JSONArray(call(phone, "candidate/${serverCandidate(phone).getString("id")}/multiple-$kind"))

/** Signed in with [seed] on the server, at Home; opens Profile from the bottom bar. */
fun openProfile(phone: String, seed: String = "{\"name\":\"Meena\",\"tradeId\":102}"): AppDriver {
    Backend.server
    call(phone, "candidate", seed)
    val app = startApp(phone)
    app.waitFor("Discover Jobs")
    app.tap("Profile")
    app.waitFor("Meena")
    return app
}

/**
 * HomeScreen's own NavController, for routes that no tap leads to (SelectLocation): its NavHost's
 * back callback holds the ComposeNavigator, whose state belongs to the controller.
 */
fun AppDriver.homeNav(): NavController {
    fun Any.get(name: String): Any? = generateSequence<Class<*>>(javaClass) { it.superclass }
        .firstNotNullOf { c -> c.declaredFields.find { it.name == name } }.apply { isAccessible = true }.get(this)
    return (activity.onBackPressedDispatcher.get("onBackPressedCallbacks") as Iterable<*>)
        .filter { it?.javaClass?.simpleName == "PredictiveBackHandlerCallback" }
        .map { it!!.get("currentOnBack")!!.get("\$composeNavigator")!!.get("_state")!!.get("this\$0") as NavController }
        .first { it.graph.findNode(NavigationItems.SelectLocation.route) != null }
}

/** Semantics nodes of every window (the activity, dialogs, dropdown popups). */
fun AppDriver.allNodes(): List<SemanticsNode> {
    idle()
    return windows().flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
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

/**
 * Opens the dropdown of the [index]th field showing [field] and picks [item] once the menu shows it. The menu's item is the
 * last such node: a field that already shows the same value comes before it.
 */
fun AppDriver.pick(field: String, item: String, index: Int = 0) {
    tap(field, index)
    fun items() = allNodes().filter { n -> n.strings().any { it == item } && SemanticsActions.OnClick in n.config }
    waitUntil { items().isNotEmpty() }
    items().last().config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types [value] into the text field labelled [label]. */
fun AppDriver.type(label: String, value: String) {
    val node = allNodes().first { n -> SemanticsActions.SetText in n.config && n.strings().any { it == label } }
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle()
}

fun AppDriver.waitFor(text: String) = waitUntil { shown().contains(text) }

