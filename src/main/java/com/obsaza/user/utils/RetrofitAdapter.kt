package com.obsaza.user.utils

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds services for servers other than the app's backend (Truecaller's OAuth), with a Gson
 * converter and no shared client. The system property obsaza.oauth.url replaces the base URL.
 */
object RetrofitAdapter {
    fun <T> createService(baseUrl: String, clazz: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty("obsaza.oauth.url") ?: baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(clazz)
}
