/*
 * Holds the Compose-observable state for the profile screens and fills it from two sources: remote
 * lookups through profileRepository and cached master lists through masterLocalRepository. Each
 * public loader starts a coroutine in viewModelScope and writes its result into one mutableStateOf
 * field, so composables reading that field recompose when it changes. On failure, the loaders put
 * the exception text into errorMessage, which they all share, so the latest failure replaces
 * earlier ones. The local loaders first call an add method on the local repository and then
 * collect its flow. District and college lists are chained by id: getDistrictList takes a state id
 * and getCollegeList takes a district id.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.obsaza.user.MainActivity
import com.obsaza.user.data.local.repository.candidate.CandidateEntityRepository
import com.obsaza.user.data.local.repository.master.MasterLocalRepository
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.profile.ActiveTradeList
import com.obsaza.user.data.model.profile.FcmNotifications
import com.obsaza.user.data.repository.auth.AuthRepository
import com.obsaza.user.data.repository.profile.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Hilt builds this ViewModel and injects the repositories and FirebaseAuth. The fields outlive
 * configuration changes, and coroutines launched in viewModelScope are cancelled when the
 * ViewModel is cleared.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val masterLocalRepository: MasterLocalRepository,
    private val candidateEntityRepository: CandidateEntityRepository,
    private val auth: FirebaseAuth,
    private val repo: AuthRepository,
) : ViewModel() {
    /**
     * Written by every loader's error path and never cleared by a successful load, so it can still
     * show an old failure after a later call succeeds.
     */
    var errorMessage: String by mutableStateOf("")
    /**
     * Remote master lists. Each starts empty and is replaced as a whole only when its loader
     * returns; a failed load leaves the previous list in place.
     */
    var masterAllTradeResponse: List<Master> by mutableStateOf(listOf())
    var massterAllEducationResponse: List<Master> by mutableStateOf(listOf())
    var massterAllExperienceResponse: List<Master> by mutableStateOf(listOf())
    var massterAllCollegeResponse: List<Master> by mutableStateOf(listOf())
    var massterAllWorkTypeResponse: List<Master> by mutableStateOf(listOf())
    var masterLocationResponse: List<Master> by mutableStateOf(listOf())
    var currentSalaryResponse: List<Master> by mutableStateOf(listOf())
    var expectedSalaryResponse: List<Master> by mutableStateOf(listOf())
    var getActiveTradeResponse: List<Master> by mutableStateOf(listOf())
    /**
     * Local cache counterparts of the remote lists, each replaced on every emission of the
     * matching local flow.
     */
    var localMasterTradeResponse: List<Master> by mutableStateOf(listOf())
    var localMasterExperienceResponse: List<Master> by mutableStateOf(listOf())
    var localMasterLocationResponse: List<Master> by mutableStateOf(listOf())
    var localMasterCurrentSalaryResponse: List<Master> by mutableStateOf(listOf())
    var localMasterExpectedSalaryResponse: List<Master> by mutableStateOf(listOf())
    var localMasterCollegeResponse: List<Master> by mutableStateOf(listOf())
    var localMasterEducationResponse: List<Master> by mutableStateOf(listOf())
    var localMasterWorkTypeResponse: List<Master> by mutableStateOf(listOf())
    /**
     * Filled by getActiveState; holds Master items, unlike getStateList, which holds
     * ActiveTradeList items.
     */
    var getActiveStateResponse : List<Master> by mutableStateOf(listOf())
    /**
     * Shares its name with the getStateList function; Kotlin tells them apart because one is a
     * property and the other is a call.
     */
    var getStateList : List<ActiveTradeList> by mutableStateOf(listOf())
    /**
     * Nullable because it is assigned straight from the response's colleges and districts fields,
     * so the UI must treat null separately from an empty list.
     */
    var getCollegeList : List<ActiveTradeList>? by mutableStateOf(listOf())
    var getDistrictList : List<ActiveTradeList>? by mutableStateOf(listOf())
    /**
     * Filled from the district response's message and, on the next line, the college response's
     * message; a null message becomes the text "null" through toString.
     */
    var message : String by mutableStateOf("")
    var collegeMessage : String by mutableStateOf("")

    /**
     * Runs the repository call on the IO dispatcher. All three catch branches copy the exception
     * message, so a null message shows as "null".
     */
    fun masterAllTrade() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                masterAllTradeResponse = profileRepository.getMasterTrade()
            } catch (e: IOException) {
                // Kotlin picks the first matching catch, so IOException and HttpException are
                // handled before the general Exception branch; here all three do the same thing.
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Unlike the other remote loaders, it routes errors through setErrorMessage1. Unexpected
     * exceptions get a fixed readable text instead of the raw exception message.
     */
    fun masterAllEducation() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                massterAllEducationResponse = profileRepository.getMasterEducation()
            } catch (e: IOException) {
                setErrorMessage1(e.message.toString())
            } catch (e: HttpException) {
                setErrorMessage1( e.message.toString())
            } catch (e: Exception) {
                setErrorMessage1("An error occurred. Please try again later.")
            }
        }
    }

    // Posts the error message on the main thread.
    private fun setErrorMessage1(message: String) {
        // Writes the message from a separate coroutine on the Main dispatcher, so errorMessage
        // changes on the main thread, a little after the failing IO coroutine has moved on.
        viewModelScope.launch(Dispatchers.Main) {
            errorMessage = message
        }
    }

    /**
     * Same pattern as masterAllTrade, filling massterAllExperienceResponse.
     */
    fun masterAllExperience() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                massterAllExperienceResponse = profileRepository.getMasterExperience()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Same pattern, filling massterAllCollegeResponse with the full college master list, not the
     * district-filtered one from getCollegeList.
     */
    fun masterAllCollege() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                massterAllCollegeResponse = profileRepository.getMasterCollege()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Same pattern, filling massterAllWorkTypeResponse.
     */
    fun masterWorkType() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                massterAllWorkTypeResponse = profileRepository.getMasterWorkType()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Same pattern, filling masterLocationResponse.
     */
    fun masterLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                masterLocationResponse = profileRepository.getMasterLocation()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Fills currentSalaryResponse; pairs with masterExpectedSalary, which uses a separate
     * repository call and field.
     */
    fun masterCurrentSalary() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                currentSalaryResponse = profileRepository.getMasterCurrentSalary()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun masterExpectedSalary() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                expectedSalaryResponse = profileRepository.getMasterExpectedSalary()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }
    /**
     * Same pattern, filling getActiveTradeResponse from the repository's active-trade call.
     */
    fun getActiveTrade(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getActiveTradeResponse = profileRepository.getActiveTrade()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun getActiveState() {
        // Launches on the Main dispatcher rather than IO. The repository call therefore runs from
        // the main thread and must switch threads itself if it does blocking work.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                getActiveStateResponse = profileRepository.getActiveState()
                // Prints the loaded list to standard output, tagged so it can be found in the log.
                println(getActiveStateResponse.toString()+"  dataInViewModal")
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }
    /**
     * Sends candidateId and the notification settings to the repository. The reply is only
     * printed, not stored in any field. The function returns once the coroutine is launched, so
     * the caller does not wait for the request.
     */
    suspend fun getNotificationSetting(candidateId : UUID, fcmNotifications: FcmNotifications) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data =  profileRepository.getNotificationSetting(
                    candidateId,fcmNotifications
                )

                 println("${data.toString()} message")

            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Launches on Main like getActiveState and stores the result in the property of the same name.
     */
    fun getStateList() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                getStateList = profileRepository.getStateList()
                println(getStateList.toString()+"  dataInViewModal22")
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Inside one coroutine, addMasterTrade finishes before the local flow is read, so collection
     * sees whatever the add step stored. Safe calls skip collection when the repository returns a
     * null flow.
     */
    fun getLocalMasterTrade() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                masterLocalRepository.addMasterTrade()
                // The catch operator handles errors thrown upstream in the flow by copying their
                // message into errorMessage; after that the flow completes and collection stops.
                masterLocalRepository.getLocalMasterTrade()?.catch { throwable ->
                    errorMessage = throwable.message.toString()
                }?.collect { response ->
                    localMasterTradeResponse = response
                }
            }
            println("localMasterTradeResponse $localMasterTradeResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Same add-then-collect pattern. Here the repository returns a non-null flow, so plain calls
     * replace the safe calls.
     */
    fun getLocalMasterEducation() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                masterLocalRepository.addMasterEducation()
                masterLocalRepository.getLocalMasterEducation().catch { throwable ->
                    errorMessage = throwable.message.toString()
                }.collect { response ->
                    localMasterEducationResponse = response
                }
            }
            println("localMasterEducationResponse $localMasterEducationResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Same add-then-collect pattern for experience, with safe calls for a null flow.
     */
    fun getLocalMasterExperience() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                masterLocalRepository.addMasterExperience()
                masterLocalRepository.getLocalMasterExperience()?.catch { throwable ->
                    errorMessage = throwable.message.toString()
                }?.collect { response ->
                    localMasterExperienceResponse = response
                }
            }
            println("localMasterExperienceResponse $localMasterExperienceResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Same add-then-collect pattern for locations.
     */
    fun getLocalMasterLocation() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                masterLocalRepository.addMasterLocation()
                masterLocalRepository.getLocalMasterLocation()?.catch { throwable ->
                    errorMessage = throwable.message.toString()
                }?.collect { response ->
                    localMasterLocationResponse = response
                }
            }
            println("localMasterLocationResponse $localMasterLocationResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Same add-then-collect pattern for current salary ranges.
     */
    fun getLocalMasterCurrentSalary() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                masterLocalRepository.addMasterCurrentSalary()
                masterLocalRepository.getLocalMasterCurrentSalary()?.catch { throwable ->
                    errorMessage = throwable.message.toString()
                }?.collect { response ->
                    localMasterCurrentSalaryResponse = response
                }
            }
            println("localMasterCurrentSalaryResponse $localMasterCurrentSalaryResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Same add-then-collect pattern for expected salary ranges.
     */
    fun getLocalMasterExpectedSalary() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                masterLocalRepository.addMasterExpectedSalary()
                masterLocalRepository.getLocalMasterExpectedSalary()?.catch { throwable ->
                    errorMessage = throwable.message.toString()
                }?.collect { response ->
                    localMasterExpectedSalaryResponse = response
                }
            }
            println("localMasterExpectedSalaryResponse $localMasterExpectedSalaryResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Same add-then-collect pattern for colleges.
     */
    fun getLocalMasterCollege() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                masterLocalRepository.addMasterCollege()
                masterLocalRepository.getLocalMasterCollege()?.catch { throwable ->
                    errorMessage = throwable.message.toString()
                }?.collect { response ->
                    localMasterCollegeResponse = response
                }
            }
            println("localMasterCollegeResponse $localMasterCollegeResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Same add-then-collect pattern for work types.
     */
    fun getLocalMasterWorkType() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                masterLocalRepository.addMasterWorkType()
                masterLocalRepository.getLocalMasterWorkType()?.catch { throwable ->
                    errorMessage = throwable.message.toString()
                }?.collect { response ->
                    localMasterWorkTypeResponse = response

                }
            }
            println("localMasterWorkTypeResponse $localMasterWorkTypeResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Signs out synchronously, clears the stored candidate data in the background, then restarts
     * MainActivity. The activity start does not wait for the deletions to finish.
     */
    fun logout(context: Context) {
        repo.firebaseSignOut()
        viewModelScope.launch(Dispatchers.IO) {
            // The three deletions run one after another in this order inside a single IO
            // coroutine.
            candidateEntityRepository.deleteCandidateExperience()
            candidateEntityRepository.deleteCandidateEducation()
            candidateEntityRepository.deleteCandidateEntity()
        }

        // context should be an Activity. Starting an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK throws on Android.
        val intent = Intent(context, MainActivity::class.java)
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished and the user cannot navigate back into the profile screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * stateId selects the state whose districts are loaded. The result fills getDistrictList and
     * message, which the UI reads to offer districts for getCollegeList.
     */
    fun getDistrictList(stateId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = profileRepository.getDistrictList(stateId)
                getDistrictList = profileRepository.getDistrictList(stateId).districts
                message = profileRepository.getDistrictList(stateId).message.toString()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }
    /**
     * districtId selects the district whose colleges are loaded into getCollegeList, with the
     * response message going to collegeMessage.
     */
    fun getCollegeList(districtId :Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {

                getCollegeList = profileRepository.getCollegeList(districtId).colleges
                collegeMessage = profileRepository.getCollegeList(districtId).message.toString()
                // Prints the college list, or "null" when the response had no colleges field.
                println("${getCollegeList.toString()} getCollegeList")
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

}
