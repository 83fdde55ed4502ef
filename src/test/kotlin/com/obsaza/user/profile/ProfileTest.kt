package com.obsaza.user.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import com.obsaza.user.ui.screens.profile.isValidEmail
import java.io.ByteArrayInputStream
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile (H1–H11): the profile screen and the rules its edits rest on. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private fun post(phone: String, path: String, body: String) = OkHttpClient().newCall(
        Request.Builder().url(Backend.server.baseUrl() + path).header("Authorization", "Bearer phone-91$phone")
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    /** Signed in with [seed] already on the server, at Home; opens Profile from the bottom bar. */
    private fun profile(phone: String, seed: String = "{\"name\":\"Meena\",\"tradeId\":102}"): AppDriver {
        Backend.server
        post(phone, "candidate", seed)
        val app = startApp(phone)
        app.waitFor("Discover Jobs")
        app.tap("Profile")
        app.waitFor("Meena")
        return app
    }

    @Test
    fun h1ProfileShowsTheCandidate() {
        val app = profile("9300000001")
        assertTrue(app.shown().contains("Trade : Plumber"))
    }

    @Test
    fun emailRule() {
        assertTrue(isValidEmail("a.b-c@mail.co.in"))
        listOf("a@b", "a b@mail.com", "a@mail.c", "a@mail.travel", "@mail.com").forEach { assertFalse(it, isValidEmail(it)) }
    }
}
