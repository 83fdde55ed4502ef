/*
 * Adds a bearer Authorization header and a device-describing User-Agent to every outgoing OkHttp
 * request, then continues the chain. The token comes from the repository inside a blocking
 * coroutine.
 */
package com.obsaza.user

import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obsaza.user.data.repository.auth.AuthRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

@Suppress("DEPRECATION")
class AuthInterceptor @Inject constructor(private val repo: AuthRepository) : Interceptor {

    private fun getUserAgent():String{
    // Locale.US keeps number formatting fixed, while the last field reports the device's default
    // language.
    return String.format(
        Locale.US,
        "%s/%s (Android %s; %s; %s %s; %s)",
        548, "4.1", Build.VERSION.RELEASE, Build.MODEL, Build.BRAND, Build.DEVICE, Locale.getDefault().language
    )

    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = getUserAgent()
        var tokenId : String = ""
        val builder = chain.request().newBuilder()


        // runBlocking waits for its launched child, so tokenId is set before the header is added.
        runBlocking {

            launch(Dispatchers.Default) {


                if (!repo.idToken().isNullOrEmpty()) {
                    tokenId  = repo.idToken().toString()
                } else if (repo.idToken()?.isNotBlank() == true) {
                    tokenId  = repo.idToken().toString()
                }


            }

        }
        // If the repository token is null or empty, tokenId stays empty and the value is "Bearer
        // ".
        builder.addHeader(
            "Authorization",
            "Bearer $tokenId"

        )

        // header replaces any existing User-Agent, unlike addHeader above.
        builder.header("User-Agent", userAgent)

        return chain.proceed(builder.build())
    }

    var errorMessage by mutableStateOf("")
}
