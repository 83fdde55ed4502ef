package com.obsaza.user.support

import com.google.firebase.auth.FirebaseAuth
import com.obsaza.stubs.backend.BackendServer
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The backend stand-in on a free local port; the app's settings point at it. Started once per test sandbox. */
object Backend {
    val server: BackendServer = BackendServer.start(0, Path.of(System.getProperty("backend.data"))).also {
        System.setProperty("obsaza.api.url", it.baseUrl())
        System.setProperty("obsaza.oauth.url", it.baseUrl())
        it.delay = System.getProperty("obsaza.api.delay", "0").toLong()
    }

    /** Signs the sign-in stand-in in as the candidate of this phone, through the custom token of the server at [baseUrl]. */
    fun signIn(phone: String, baseUrl: String = server.baseUrl()) = runBlocking {
        val body = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "public/create-user-phone?phoneNo=$phone").post(ByteArray(0).toRequestBody()).build()
        ).execute().use { it.body!!.string() }
        FirebaseAuth.getInstance().signInWithCustomToken(JSONObject(body).getString("customToken")).await()
    }
}
