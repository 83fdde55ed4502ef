package com.obsaza.user.data.network.profile

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/** Truecaller's user info for an OAuth access token; the body is JSON with phone_number. */
interface OAuthProfileService {

    @GET("v1/userinfo")
    fun fetchProfile(@Header("Authorization") authHeader: String): Call<ResponseBody>
}
