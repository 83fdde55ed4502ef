/*
 * Signs in through AuthRepositoryImpl with a phone code, a Google credential and a custom token.
 * The effect is checked with a signup request sent through the app's OkHttpClient and
 * AuthInterceptor, which must get 401 before sign-in and 200 after. The repository's flows are
 * read with awaitFirst, which skips Loading values and waits through app.waitUntil. Each test
 * begins with Firebase signed out.
 */
package com.obsaza.user.sdk

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.obsaza.user.AuthInterceptor
import com.obsaza.user.data.repository.auth.AuthRepositoryImpl
import com.obsaza.user.di.AppModule
import com.obsaza.user.support.AppDriver
import com.obsaza.user.support.Backend
import com.obsaza.user.utils.Resource
import com.obsaza.user.utils.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in with each credential kind through AuthRepositoryImpl, and the token AuthInterceptor sends. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Backend.server is read first, then any user still signed in is signed out before the
     * AppDriver is created.
     */
    private val app = Backend.server.let { FirebaseAuth.getInstance().signOut(); AppDriver() }
    private val repo = AuthRepositoryImpl(AppModule.providesFirebaseAuth(), app.activity)

    /**
     * Collects the first matching value on an IO coroutine and polls for it with app.waitUntil.
     */
    private fun <T> Flow<T>.awaitFirst(match: (T) -> Boolean): T {
        var result: T? = null
        CoroutineScope(Dispatchers.IO).launch { result = first(match) }
        app.waitUntil { result != null }
        return result!!
    }

    /**
     * Uses an empty fcmToken and firebaseInstallationId with an empty POST body, and returns only
     * the HTTP status code.
     */
    private fun signUpStatus(): Int {
        val client = AppModule.provideOkHttpClient(AuthInterceptor(repo))
        val request = Request.Builder().url(Backend.server.baseUrl() + "candidate/signup?fcmToken=&firebaseInstallationId=")
            .post(ByteArray(0).toRequestBody()).build()
        return client.newCall(request).execute().use { it.code }
    }

    @Test
    fun phoneOtpSignsInOnlyWithTheSentCodeAndTheTokenIdentifiesTheUser() {
        assertEquals(401, signUpStatus())
        assertTrue(repo.createUserWithPhone("9812345670").awaitFirst { it !is Response.Loading } is Response.Success)
        // A code other than the one sent, 000000, fails and leaves no current user; 123456 then
        // succeeds.
        assertTrue(repo.signWithCredential("000000").awaitFirst { it !is Response.Loading } is Response.Failure)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(repo.signWithCredential("123456").awaitFirst { it !is Response.Loading } is Response.Success)
        assertTrue(repo.isUserAuthenticated())
        // The same request now returns 200, so the token the interceptor sends identifies the
        // signed-in user.
        assertEquals(200, signUpStatus())
        repo.firebaseSignOut()
        assertTrue(!repo.isUserAuthenticated())
    }

    @Test
    fun googleAndCustomTokenCredentialsSignIn() {
        val google = repo.googleSignIn(GoogleAuthProvider.getCredential("google-id-token", null)).awaitFirst { it !is Resource.Loading }
        assertNotNull((google as Resource.Success).data!!.user)
        repo.firebaseSignOut()

        // Asks the server to create a user for a new phone number; the customToken in the JSON
        // reply is then used to sign in.
        val body = AppModule.provideOkHttpClient(AuthInterceptor(repo)).newCall(
            Request.Builder().url(Backend.server.baseUrl() + "public/create-user-phone?phoneNo=9811122233").post(ByteArray(0).toRequestBody()).build()
        ).execute().use { it.body!!.string() }
        assertTrue(repo.signWithCustomToken(JSONObject(body).getString("customToken")).awaitFirst { it !is Response.Loading } is Response.Success)
        assertEquals(200, signUpStatus())
    }
}
