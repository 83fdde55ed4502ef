/*
 * Bridges Compose screens to DatastoreRepository for a few stored preferences. Reads block the
 * calling thread with runBlocking and hand the value back directly, while writes launch on
 * viewModelScope on the main dispatcher and return nothing. A write that throws has its message
 * put into errorMessage, which screens can observe. The property getters below call the matching
 * get functions, so each property read blocks again.
 */
package com.obsaza.user.ui.screens.datastore

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obsaza.user.data.repository.datastore.DatastoreRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.IOException
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import retrofit2.HttpException

@HiltViewModel
class DataStoreViewModel @Inject constructor(
    private val datastoreRepository: DatastoreRepository
) : ViewModel() {
    /**
     * Starts empty and is only written here when a store call throws; a later successful store
     * does not reset it.
     */
    var errorMessage: String by mutableStateOf("")
    var allTypeJobResponse: String by mutableStateOf("")

    // Property forms of the getters below, for callers that read them as values.
    @get:JvmName("candidateId") val candidateId get() = getCandidateId()
    @get:JvmName("userId") val userId get() = getUserId()
    @get:JvmName("rootTrade") val rootTrade get() = getRootTrade()
    @get:JvmName("allTypeJobSlider") val allTypeJobSlider get() = getAllTypeJobSlider()

    fun getRootTrade(): String? {
        // Blocks the caller until the repository returns the value stored under the root-trade
        // key, so calling this from the main thread stalls it for that time.
        return runBlocking {
            datastoreRepository.getRootTrade("root-trade")
        }
    }

    fun storeRootTrade(value: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Null, empty and whitespace-only values such as "  " are skipped, leaving the
                // stored root trade unchanged.
                if (value?.isNotBlank() == true) {
                    datastoreRepository.storeRootTrade(
                        value
                    )
                }
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun getUserId(): UUID? {
        return runBlocking {
            datastoreRepository.getUserId("userId")
        }
    }

    fun storeCandidateLanguage(value: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Null is passed on to the repository, unlike storeRootTrade, which drops it.
                datastoreRepository.storeCandidateLanguage(
                    value
                )

            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun getCandidateId(): UUID? {
        return runBlocking {
            datastoreRepository.getCandidateId()
        }
    }


    fun storeAllTypeJobSlider(value: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Only null is skipped here, so a blank string is still stored.
                value?.let {
                    datastoreRepository.storeAllTypeJobSlider(value)
                }
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun getAllTypeJobSlider(): String? {
        // Blocks the caller like the other getters until the repository returns.
        return runBlocking { datastoreRepository.getAllTypeJobSlider() }
    }
}
