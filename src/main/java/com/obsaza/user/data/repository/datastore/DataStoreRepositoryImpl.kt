/*
 * Keeps small app values as text in the Preferences DataStore reached through the injected
 * Context, each under its own fixed key. Every store method goes through putString and every read
 * through getString. Typed values such as UUIDs and language numbers become text on write and are
 * parsed back on read.
 */
package com.obsaza.user.data.repository.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class DataStoreRepositoryImpl @Inject constructor(
    private val context: Context,
) : DatastoreRepository {
    /**
     * edit applies the change as one atomic transaction and suspends until it is saved, so a later
     * getString sees the new value.
     */
    override suspend fun putString(key: String, value: String)  {
        val dataStoreKey = stringPreferencesKey(key)
        context.dataStore.edit {  preferences ->
            preferences[dataStoreKey] = value
        }
    }


    override suspend fun getString(key: String): String? {
        var result: String? = null
        try {
           val dataStoreKey = stringPreferencesKey(key)
           // first() takes the current snapshot once instead of collecting every later change.
           val preferences = context.dataStore.data.first()
           result = preferences[dataStoreKey]
         } catch (e: Exception) {
           // Cancellation is rethrown so the calling coroutine still stops; any other failure is
           // logged and gives null, the same as a missing key.
           if (e is CancellationException) throw e
           e.printStackTrace()
         }

        return result
    }


    override suspend fun storeCandidateId(value: String) {
        putString("candidateId", value)
    }
    override suspend fun getWhatsAppChannelUrl(): String? {
        return getString("")
    }
    override suspend fun storeUserId(value: String) {
        putString("userId", value)
    }

    override suspend fun getCandidateId(): UUID? {
        // A missing id returns null; stored text that is not a UUID makes UUID.fromString throw
        // IllegalArgumentException, which is not caught here.
        getString("candidateId") ?: return null
        return UUID.fromString(
            getString("candidateId")
        )
    }
    override suspend fun getUserId(key: String): UUID? {
        getString("userId") ?: return null
        return UUID.fromString(
            getString("userId")
        )
    }

    override suspend fun getRootTrade(key:String): String? {
        return getString("root-trade")
    }
    override suspend fun storeRootTrade(value: String?) {
        // Null or blank input is skipped, so the trade stored earlier stays in place.
        if (!value.isNullOrBlank()) {
            putString("root-trade", value)
        }
    }
    override suspend fun storeCandidateLanguage(value: Int?) {
        // A null Int is stored as the text "null", which getCandidateLanguage returns unchanged.
        putString("candidate-language", value.toString())
    }
    override suspend fun getCandidateLanguage(): String? {
        return getString("candidate-language")
    }
    override suspend fun storeCodeVerifier(value: String?) {
        putString("code-verifier", value.toString())
    }
    override suspend fun getCodeVerifier(): String? {
        return getString("code-verifier")
    }
    override suspend fun storeCandidateLanguageCode(value: String) {
        putString("candidate-language-id", value.toString())
    }
    override suspend fun getCandidateLanguageCode(): String? {
        return getString("candidate-language-id")
    }
    override suspend fun storeAllTypeJobSlider(value: String) {
        putString("all-type-job", value.toString())
    }
    override suspend fun getAllTypeJobSlider(): String? {
        val allTypeJobSlider =   getString("all-type-job")
       println("checkinDatamodelforAllTypeJob $allTypeJobSlider")
        return getString("all-type-job")
    }
}
