package com.obsaza.user.auth

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.data.repository.datastore.dataStore
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.composeRoots
import com.obsaza.user.support.windows
import com.obsaza.user.support.Backend
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.utils.Response
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Semantics of every window (activity and dialogs), typing and tapping; shared with the settings tests.
internal fun AppDriver.allNodes(): List<SemanticsNode> {
    // idle first, so recompositions still pending show up in the semantics.
    idle()
    // Only windows still attached count, and getAllSemanticsNodes(true) returns the merged tree,
    // so a clickable row carries its children's texts.
    return windows().filter { it.isAttachedToWindow }.flatMap { it.composeRoots() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
}
/**
 * The node's text entries come first, then its content descriptions; either list is empty when the
 * property is missing.
 */
internal fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
/**
 * action!! throws when the node has no click action.
 */
internal fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()
internal fun AppDriver.tap(label: String, index: Int = 0) {
    fun targets() = allNodes().filter { label in it.labels() && SemanticsActions.OnClick in it.config }
    // index picks among clickables with the same label, in window order, so the wait is for at
    // least index + 1 of them.
    waitUntil { targets().size > index } // what the network fills in (e.g. the language list) may still be on its way
    targets()[index].tap(); idle()
}
internal fun AppDriver.type(text: String) {
    // This replaces the whole text of the first editable field found across all windows.
    allNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text)); idle()
}
internal fun AppDriver.toggles() = allNodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
/**
 * Returns null until the key has been written.
 */
internal fun AppDriver.stored(key: String) = runBlocking { activity.dataStore.data.first()[stringPreferencesKey(key)] }
/**
 * ViewModelProvider hands back the activity's stored instance of T and creates one only if none
 * exists yet.
 */
internal inline fun <reified T : ViewModel> AppDriver.vm() = ViewModelProvider(activity)[T::class.java]
internal fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** A signed-in Google account, its ID token an unsigned JWT that the sign-in stand-in reads. */
internal fun googleAccount(sub: String, email: String): GoogleSignInAccount {
    // The token has three dot-separated parts: a header, a URL-safe unpadded Base64 payload
    // holding sub and email, and an empty signature after the last dot.
    val token = "e30." + android.util.Base64.encodeToString("""{"sub":"$sub","email":"$email"}""".toByteArray(),
        android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING) + "."
    return GoogleSignInAccount.zaa("1", token, email, email, email, "", null, Long.MAX_VALUE / 2000, email, emptySet<com.google.android.gms.common.api.Scope>())
}

/** The backend as the candidate of [uid] (a plain bearer token is the uid). */
internal fun api(uid: String, path: String, body: String? = null): JSONObject {
    val req = Request.Builder().url(Backend.server.baseUrl() + path).header("Authorization", "Bearer $uid")
    // With a body the request is a POST; without one it stays a GET.
    if (body != null) req.post(body.toRequestBody("application/json".toMediaType()))
    // The call blocks until the response arrives, its body is parsed as one JSON object, and use
    // closes the response.
    return OkHttpClient().newCall(req.build()).execute().use { JSONObject(it.body!!.string()) }
}

/** DataStore outlives a test (one instance per JVM): start each from an empty one. */
internal fun clearStore() = runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
internal fun signedOut(): AppDriver { Backend.server; FirebaseAuth.getInstance().signOut(); clearStore(); return AppDriver() }

internal fun toLogin(app: AppDriver) {
    app.click("Next")
    app.tap("English")
    app.tap("Skip for Now")
    // Choosing English and skipping the banners leads straight to the Login route.
    assertEquals("Login", app.route)
}

internal fun toOtp(phone: String, consent: Boolean = true): AppDriver = signedOut().also { app ->
    toLogin(app)
    // Tapping the first toggle turns consent off, and b8_b9 checks this when the consent argument
    // reaches the Otp route.
    if (!consent) app.toggles().first().tap()
    app.tap("Sign in with Phone")
    app.type(phone)
    app.tap("Next")
    // The route only starts with Otp, because the phone and consent travel with it as arguments.
    app.waitUntil { app.route?.startsWith("Otp") == true }
}

/** The app's own sign-in of a new candidate with the OTP, until sign-in has stored where set-up starts. */
internal fun signInWithOtp(phone: String): AppDriver = toOtp(phone).apply {
    type("123456")
    tap("Submit")
    waitUntil { stored("root-trade") != null }
}

/** Sign-in and onboarding (B1–B9), each from the signed-out start. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Pads the nanoTime remainder to nine digits with leading 1s after a 9. For example, 4567
     * gives 9111114567, so each test signs up a candidate of its own on the shared server.
     */
    private fun newPhone() = "9" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '1')

    /** Waits for [route] with the candidate of [uid] signed up and stored, and the root trade stored. */
    private fun signedInTo(app: AppDriver, route: String, uid: String) {
        val id = api(uid, "candidate").getString("id")
        // The stored value is compared as this literal string, not as a resolved route.
        val trade = if (route == "Home") "NotAllowed" else "NavigationItems.SelectTrade.route"
        // All three conditions must hold together: the route, the candidate id from the backend,
        // and the stored root trade.
        app.waitUntil { app.route == route && app.stored("candidateId") == id && app.stored("root-trade") == trade }
    }

    @Test
    fun b1_onboardingVideosFromTheServerThenLanguage() {
        val app = signedOut()
        app.waitUntil { app.vm<JobViewModel>().videoSliderResponse.size == 3 }
        // The video paths must point at the backend's base URL, which shows the list came from the
        // server.
        assertTrue(app.vm<JobViewModel>().videoSliderResponse[0].videoVirtualPath.toString().startsWith(Backend.server.baseUrl()))
        app.click("Next")
        assertEquals("Language", app.route)
    }

    @Test
    fun b2_chosenLanguageIsStoredAndApplied() {
        val app = signedOut()
        app.click("Next")
        app.tap("English")
        assertEquals("ImageSlide", app.route)
        // The key candidate-language holds 581 and candidate-language-id holds "en"; the test
        // keeps both as the app stores them.
        app.waitUntil { app.stored("candidate-language") == "581" }
        assertEquals("en", app.stored("candidate-language-id"))
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun b3_promoBannersFromTheServerAdvanceToProceedThenLogin() {
        val app = signedOut()
        app.click("Next")
        app.tap("English")
        app.waitUntil { app.vm<JobViewModel>().imageSliderResponse.map { it.title }.lastOrNull() == "Short courses from 999" }
        app.waitUntil { "Proceed" in app.texts() } // the last banner's button; the slider's delay runs in real time
        app.tap("Proceed")
        assertEquals("Login", app.route)
    }

    @Test
    fun b4_truecallerOneTapSignsInThroughTheCustomToken() {
        val phone = newPhone()
        System.setProperty("truecaller.stub.phone", phone)
        try {
            val app = signedOut()
            toLogin(app)
            // The uid the backend sees is phone-91 followed by the number.
            signedInTo(app, "SelectTrade", "phone-91$phone")
        } finally {
            System.clearProperty("truecaller.stub.phone")
        }
    }

    @Test
    fun b5_googleSignInSignsTheCandidateUp() {
        val app = signedOut()
        toLogin(app)
        app.tap("Sign in with Google")
        // Google sign-in starts an activity for a result, which the test answers with a signed-in
        // account.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val sub = "gsub${System.nanoTime()}"
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", googleAccount(sub, "a@b.example")).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        // The uid the backend sees is g followed by the account's sub.
        signedInTo(app, "SelectTrade", "g$sub")
    }

    @Test
    fun b6_phoneNumberMustHaveTenDigitsThenTheCodeIsSent() {
        val app = signedOut()
        toLogin(app)
        app.tap("Sign in with Phone")
        app.type("98765x")
        app.tap("Next")
        // A number that is not ten digits is refused with a toast, and the app stays on Login.
        assertEquals("Please enter 10 digit phone number", toast())
        assertEquals("Login", app.route)
        app.type("98765432101")
        // The 11-digit entry is not taken: the field still holds 98765.
        assertEquals("98765", app.allNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsProperties.EditableText].text)
        val phone = newPhone()
        app.type(phone)
        app.tap("Next")
        app.waitUntil { app.route?.startsWith("Otp") == true }
        // The phone reaches the Otp route as a navigation argument.
        assertEquals(phone, app.activity.navController.currentBackStackEntry!!.arguments!!.getString("phone"))
        assertTrue(phone in app.texts())
    }

    @Test
    fun b7_resendIsOfferedAfterTheSixtySecondCountdownAndSendsTheCodeAgain() {
        val app = toOtp(newPhone())
        // Both 60 and 50 to 59 are accepted, because the countdown may already have ticked.
        assertTrue(app.texts().any { it.matches(Regex("Resend OTP in (60|5\\d) seconds")) })
        // Moves the app's clock past the 60-second countdown.
        app.idle(61_000)
        assertTrue(app.texts().none { it.startsWith("Resend OTP in") })
        val sent = ShadowToast.shownToastCount()
        // The Resend OTP text carries no click action of its own, so its parent is tapped.
        app.allNodes().first { "Resend OTP" in it.labels() }.parent!!.tap()
        // A new toast together with a restarted countdown shows the code was sent again.
        app.waitUntil { ShadowToast.shownToastCount() > sent && app.texts().any { it.startsWith("Resend OTP in") } }
        assertEquals("OTP Sent Successfully", toast())
    }

    @Test
    fun b7_b8_wrongCodeIsRefusedRightCodeSignsUpANewCandidate() {
        val phone = newPhone()
        val app = toOtp(phone)
        app.type("654321")
        app.tap("Submit")
        app.waitUntil { toast()?.startsWith("Invalid OTP") == true }
        // A wrong code leaves no Firebase user.
        assertNull(FirebaseAuth.getInstance().currentUser)
        app.type("123456")
        app.tap("Submit")
        signedInTo(app, "SelectTrade", "p91$phone")
        // 581 is the language value stored after English was chosen during onboarding (see b2).
        app.waitUntil { api("p91$phone", "candidate").optInt("preferredLanguageId") == 581 }
    }

    @Test
    fun b8_aCodeSubmittedBeforeAnyWasSentIsRefused() {
        val app = signedOut()
        // Takes the first result that is not Loading; with no code sent first, it must be Failure.
        val result = runBlocking { app.vm<AuthViewModel>().signInWithCredential("123456").first { it !is Response.Loading } }
        assertTrue(result.toString(), result is Response.Failure)
    }

    @Test
    fun b8_b9_returningCandidateWithATradeGoesHomeAndRefusedConsentIsSaved() {
        val phone = newPhone()
        // The candidate exists and has a trade on the server before the app starts, which makes
        // this a returning candidate.
        api("p91$phone", "candidate/signup", "{}")
        api("p91$phone", "candidate", """{"tradeId":101}""")
        val app = toOtp(phone, consent = false)
        assertEquals("false", app.activity.navController.currentBackStackEntry!!.arguments!!.getBoolean("consent").toString())
        app.type("123456")
        app.tap("Submit")
        signedInTo(app, "Home", "p91$phone")
        // The refused consent is checked on the server, not only in the app.
        app.waitUntil { api("p91$phone", "candidate").opt("whatsAppConsent") == false }
    }
}
