/*
 * Registers the candidate with the FCM token and the Firebase installation ID, stores the returned
 * candidate and user IDs on the repository and in the datastore, and saves the WhatsApp channel
 * URL in default shared preferences.
 */
package com.obsaza.user.data.repository.candidate

import android.preference.PreferenceManager
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await

suspend fun CandidateRepositoryImpl.candidateSignUpJob(fcmToken:String) {
    // Awaited first, because the sign-up call needs this ID.
    val firebaseInstalltionId = FirebaseInstallations.getInstance().id.await()
    candidateResponse = candidateService.candidateSignUp(fcmToken, firebaseInstalltionId)
    candidateId = candidateResponse?.candidateId
    userId = candidateResponse?.userId
    println("Candidate Response $candidateResponse")
    datastoreRepository.storeCandidateId(candidateId.toString())
    datastoreRepository.storeUserId(userId.toString())
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    val editor = preferences.edit()
    editor.putString("whatsAppChannelUrl", candidateResponse!!.whatsAppChannelUrl).apply()
}
