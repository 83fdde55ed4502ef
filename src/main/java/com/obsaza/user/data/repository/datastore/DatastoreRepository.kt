/*
 * Declares key-value string storage for user and candidate data, with typed store and read methods
 * layered over putString and getString.
 */
package com.obsaza.user.data.repository.datastore

import java.util.UUID

interface DatastoreRepository {


    suspend fun putString(key: String, value: String)

    suspend fun getString(key: String): String?
    suspend fun storeCandidateId(value: String)
    /**
     * An implementation that does not override this read gets null, meaning no id is known.
     */
    suspend fun getCandidateId(): UUID? {
       return null
    }
    suspend fun storeUserId(value: String)
    suspend fun getUserId(key:String): UUID? {
        return null
    }
    suspend fun getRootTrade(key:String): String?
    suspend fun storeRootTrade(value: String?)
    suspend fun storeCandidateLanguage(value:Int?)
    suspend fun getCandidateLanguage(): String? {
        return null
    }
    suspend fun storeCodeVerifier(value: String?)
    suspend fun getCodeVerifier(): String?
    suspend fun storeCandidateLanguageCode(value: String)
    suspend fun getCandidateLanguageCode(): String?
    suspend fun getWhatsAppChannelUrl(): String? {
        return null
    }
    suspend fun storeAllTypeJobSlider(value: String)
    suspend fun getAllTypeJobSlider(): String?

}
