/*
 * Drives sign-in for the user app and holds the auth-related state that Compose screens observe.
 * Google sign-in results arrive as a flow from AuthRepository and are folded into googleState.
 * Phone, custom-token, OTP and FCM calls are passed straight to the repository, and candidate
 * calls are moved onto the IO dispatcher. Language and code-verifier values are written to the
 * datastore in coroutines, and any failure lands in errorMessage. Truecaller OAuth runs in two
 * asynchronous Retrofit steps: fetchAccessToken hands its token to the caller's callback, and the
 * caller then passes it to fetchProfile, which reports the phone number.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.AuthCredential
import com.google.gson.JsonParser
import com.obsaza.user.data.model.candiate.CandidateResponse
import com.obsaza.user.data.model.candiate.CustomTokenResponse
import com.obsaza.user.data.network.accessToken.OAuthAccessTokenResponse
import com.obsaza.user.data.network.accessToken.OAuthAccessTokenService
import com.obsaza.user.data.network.profile.OAuthProfileService
import com.obsaza.user.data.repository.auth.AuthRepository
import com.obsaza.user.data.repository.candidate.CandidateRepository
import com.obsaza.user.data.repository.datastore.DatastoreRepository
import com.obsaza.user.utils.Resource
import com.obsaza.user.utils.RetrofitAdapter
import com.truecaller.android.sdk.oAuth.TcOAuthData

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.IOException
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repo: AuthRepository,
    private val candidateRepository: CandidateRepository,
    private val datastoreRepository: DatastoreRepository,
    private var profileService: OAuthProfileService,
    private var accessTokenService: OAuthAccessTokenService
) : ViewModel() {

    /**
     * Compose-observable text set only by the catch blocks of the store methods, so a failed
     * datastore write shows up here rather than being thrown.
     */
    var errorMessage: String by mutableStateOf("")
    private var tokenResponse: CustomTokenResponse? = null
    var candidateIdResponse: UUID? by mutableStateOf(null)

    /**
     * Screens read the googleState view below. Each sign-in event writes a whole new
     * GoogleSignInState here.
     */
    val _googleState: MutableState<GoogleSignInState> = mutableStateOf(GoogleSignInState())
    val googleState: State<GoogleSignInState> = _googleState


    /**
     * Each emission replaces the state rather than changing one field, so moving to Success or
     * Error also clears the loading flag set by an earlier Loading emission.
     */
    fun googleSignIn(credential: AuthCredential) = viewModelScope.launch {
        repo.googleSignIn(credential).collect { result ->
            when (result) {
                is Resource.Success -> {
                    _googleState.value = GoogleSignInState(success = result.data)
                }
                is Resource.Loading -> {
                    _googleState.value = GoogleSignInState(loading = true)
                }
                is Resource.Error -> {
                    // Error results must carry a message, because the non-null assertion throws
                    // inside the launched coroutine when it is null.
                    _googleState.value = GoogleSignInState(error = result.message!!)
                }
            }
        }
    }

    fun createUserWithPhone(mobile: String) =
        repo.createUserWithPhone(mobile)

    fun signInWithCredential(code: String) =
        repo.signWithCredential(code)

    fun isUserAuthenticated() =
        repo.isUserAuthenticated()

    suspend fun idToken() = repo.idToken()

    /**
     * Runs the repository sign-up on Dispatchers.IO and returns its result as is, including null.
     */
    suspend fun candidateSignUp(): CandidateResponse? {
        var result: CandidateResponse?
        return withContext(Dispatchers.IO) {
            result = candidateRepository.candidateSignUp("", "")
            result
        }
    }

    /**
     * Same IO-dispatcher wrapper as candidateSignUp, returning the repository's custom-token
     * response for the given phone number.
     */
    suspend fun createCandidatePhone(phoenNo: String): CustomTokenResponse? {
        var result: CustomTokenResponse?
        return withContext(Dispatchers.IO) {
            result = candidateRepository.createCandidate(phoenNo)
            result
        }
    }

    fun signInWithCustomToken(token: String?) =
        repo.signWithCustomToken(token)

    // Empty string when no token is available; otherwise the token is fetched again
    suspend fun getFcmToken() =
        repo.fcmToken().let {
            if (it.isNullOrEmpty()) "" else repo.fcmToken().toString()
        }


    fun otpAutoVerify() =
        repo.otpAutoVerify()

    fun otp() =
        repo.otp()

    fun storeCandidateLanguage(value: Int?) {
        // Launched on Main so the errorMessage state write happens on the UI thread. The
        // IOException branch runs before the general Exception branch, and both store the message
        // the same way; a null message becomes the text "null".
        viewModelScope.launch(Dispatchers.Main) {
            try {
                datastoreRepository.storeCandidateLanguage(value)
            } catch (e: IOException) {

                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun storeCodeVerifier(value: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                datastoreRepository.storeCodeVerifier(value)
            } catch (e: IOException) {

                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * runBlocking blocks the calling thread until the datastore read finishes. Nothing is cached,
     * so every access reads again.
     */
    val codeVerifier: String? get() = runBlocking {
        datastoreRepository.getCodeVerifier()
    }

    val candidateLanguage: String? get() = runBlocking {
        datastoreRepository.getCandidateLanguage()
    }

    private fun createRetrofitService() {
        accessTokenService = RetrofitAdapter.createService(
            "https://oauth-account-noneu.truecaller.com/",
            OAuthAccessTokenService::class.java
        )
        profileService = RetrofitAdapter.createService(
            "https://oauth-account-noneu.truecaller.com/",
            OAuthProfileService::class.java
        )
    }

    /**
     * Exchanges the Truecaller authorization code for an access token. The codeVerifier must match
     * the one used when the authorization request was made, which is why storeCodeVerifier and
     * codeVerifier keep it between the two steps. The result is delivered only through the
     * callback.
     */
    fun fetchAccessToken(
        oAuthData: TcOAuthData,
        codeVerifier: String,
        callback: AccessTokenCallback
    ) {
        setAccessTokenText("Fetching access token...")

        val accessTokenCall = accessTokenService.fetchAccessToken(
            "authorization_code",
            "YOUR_TRUECALLER_CLIENT_ID",
            oAuthData.authorizationCode,
            codeVerifier
        )

        accessTokenCall.enqueue(object : Callback<OAuthAccessTokenResponse> {
            override fun onResponse(
                call: Call<OAuthAccessTokenResponse>,
                response: Response<OAuthAccessTokenResponse>
            ) {
                // A response counts as success only with a 2xx status and a non-null body.
                // Otherwise the HTTP status message is passed to onError, for example "Error:
                // Unauthorized".
                if (response.isSuccessful && response.body() != null) {
                    val accessToken = response.body()!!.accessToken
                    callback.onAccessTokenFetched(accessToken)
                } else {
                    val errorMsg = "Error: ${response.message()}"
                    callback.onError(errorMsg)
                }
            }

            // Called for transport failures such as no connection, where no HTTP response exists.
            override fun onFailure(call: Call<OAuthAccessTokenResponse>, t: Throwable) {
                val errorMsg = "Unable to fetch access token: ${t.message}"
                callback.onError(errorMsg)
            }
        })
    }

    fun fetchProfile(
        accessToken: String,
        callback: ProfileCallback
    ) {
        setProfileText("Fetching profile...")
        // The access token from fetchAccessToken is sent as a Bearer authorization header.
        val profileCall = profileService.fetchProfile("Bearer $accessToken")
        profileCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.body() != null) {
                    try {
                        val parser = JsonParser()
                        // The body stream can be read only once, so it is parsed directly into a
                        // JSON object.
                        val profileJsonObject =
                            parser.parse(response.body()!!.string()).asJsonObject
                        // Only the phone_number field is taken from the profile. A profile without
                        // it is reported as an error instead of returning null.
                        if (profileJsonObject.has("phone_number")) {
                            val phoneNumber = profileJsonObject["phone_number"].asString
                            callback.onProfileFetched(phoneNumber)
                        } else {
                            callback.onError("Phone Number not found in JSON")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        callback.onError("exception: ${e.message}")

                    }
                } else {
                    callback.onError("error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val errorMsg = "Unable to fetch profile: ${t.message}"
                callback.onError(errorMsg)
            }
        })
    }

    private fun setAccessTokenText(text: String) {
        // The prefix is joined with no separator, so "Fetching access token..." prints as "Access
        // TokenFetching access token...".
        val formattedText = "Access Token$text"
        println(formattedText)
    }

    private fun setProfileText(text: String) {
        val formattedText = "Profile$text"
        println(formattedText)
    }

    fun storeCandidateLanguageCode(value: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                datastoreRepository.storeCandidateLanguageCode(value)
            } catch (e: IOException) {

                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Like the codeVerifier getter, this blocks the caller until the datastore returns the stored
     * code.
     */
    fun getCandidateLanguageCode(): String? = runBlocking {
        datastoreRepository.getCandidateLanguageCode()
    }

}
