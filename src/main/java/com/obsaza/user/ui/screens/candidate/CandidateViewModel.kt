/*
 * Backs the candidate screens with Compose state: it fetches the candidate profile, education and
 * experience remotely, keeps local copies in sync through the entity repository, and uploads
 * photos, resumes and videos. Most methods start a coroutine in viewModelScope, call a repository
 * and either store the result in a state field or copy a thrown exception's message into
 * errorMessage. After getCandidate or getCandidateListForFirstScreen stores the remote candidate,
 * they start the local collector that fills candidateLocalResponse. candidateId is shared state.
 * The by-candidate video pager, getCandidateEducation and getCandidateExperience all read it, so
 * it has to be set before they run.
 */
package com.obsaza.user.ui.screens.candidate

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.obsaza.user.MainActivity
import com.obsaza.user.data.local.repository.candidate.CandidateEntityRepository
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.data.model.candiate.CandidateVideoInteraction
import com.obsaza.user.data.model.candiate.CandidateVideoResponse
import com.obsaza.user.data.model.candiate.asEntity
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.educationModel.asEducationEntity
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.experienceModel.asExperienceEntity
import com.obsaza.user.data.repository.candidate.CandidateRepository
import com.obsaza.user.data.repository.candidate.paging.CandidateVideoByCandidateIdSource
import com.obsaza.user.data.repository.candidate.paging.CandidateVideoSource
import dagger.hilt.android.lifecycle.HiltViewModel
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each field declared with mutableStateOf is Compose snapshot state, so screens that read it
 * recompose when a coroutine here assigns it. Many of those writes come from Dispatchers.IO
 * coroutines rather than the main thread.
 */
@HiltViewModel
class CandidateViewModel @Inject constructor(
    val candidateRepository: CandidateRepository,
    context: MainActivity,
    private val candidateEntityRepository: CandidateEntityRepository,
) : ViewModel() {
    /**
     * This is the one error sink for the whole class, so each failure overwrites the previous
     * text. When an exception has no message, toString on the null String? gives the literal text
     * "null".
     */
    var errorMessage: String by mutableStateOf("")

    /**
     * Holds the remote result of getCandidate or getCandidateListForFirstScreen. On failure it
     * keeps its previous value.
     */
    var candidateResponse: Candidate? by mutableStateOf(null)

    /**
     * The collector started in getCandidateEntityLocalData fills this field, and it keeps
     * following local changes while that collector runs.
     */
    var candidateLocalResponse: Candidate? by mutableStateOf(null)

    /**
     * Two writers share this field: the local education collector and the remote fetch in
     * getCandidateEducation. Whichever assigns last decides what the screen shows.
     */
    var candidateEducationLocalResponse: List<EducationModel>? by mutableStateOf(null)

    /**
     * Like the education list, this is written both by the local experience collector and by
     * getCandidateExperience, so the last assignment wins.
     */
    var candidateExperienceLocalResponse: List<ExperienceModel>? by mutableStateOf(null)

    var bottomBarEnable: Boolean by mutableStateOf(false)

    var candidateVideoResponse: CandidateVideoResponse? by mutableStateOf(null)

    var shareCounter: Int by mutableStateOf(0)

    var likeCounter: Int by mutableStateOf(0)

    var candidateVideoInteractionResponse: CandidateVideoInteraction? by mutableStateOf(null)

    /**
     * Read at call time by getCandidateEducation and getCandidateExperience, and each time the
     * by-candidate paging factory creates a new source.
     */
    var candidateId: UUID by mutableStateOf(UUID.fromString("00000000-0000-0000-0000-000000000000"))

    /**
     * Outside code can only change it through allCandidateVideo, because the setter is private.
     */
    var candidateVideos: CandidateVideo? by mutableStateOf(null)
        private set

    /**
     * Changed only through getCandidateVideoByCandidate, which simply stores the passed video.
     */
    var candidateVideosByCandidateId: CandidateVideo? by mutableStateOf(null)
        private set

    /**
     * Changed only through allCandidateEducationModel.
     */
    var candidateEducations: EducationModel? by mutableStateOf(null)
        private set

    /**
     * Changed only through allCandidateExperienceModel.
     */
    var candidateExperiences: ExperienceModel? by mutableStateOf(null)
        private set

    /**
     * Holds the string returned by the last successful createCandidateMultipleVideo call.
     */
    var candidateMultipleVideoResponse: String by mutableStateOf("")

    /**
     * updateResult returns this value after its job finishes, so its content comes from whatever
     * CandidateUpdateResultJob leaves here.
     */
    var candidateUpdate: String by mutableStateOf("")

    /**
     * Keeps a handle on the running candidate collector so getCandidateEntityLocalData does not
     * start a second one while it is active.
     */
    private var candidateLocalJob: Job? = null

    /**
     * Does the same job for the education collector in getCandidateEducationEntityLocalData.
     */
    private var candidateEducationLocalJob: Job? = null

    /**
     * With pageSize 20 and prefetchDistance 20, the pager asks for the next page once the UI is
     * within 20 items of the loaded end, which is one full page ahead. cachedIn keeps the loaded
     * pages in viewModelScope so collectors share them.
     */
    val candidateVideoPagingList = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20
        ),
        pagingSourceFactory = {
            CandidateVideoSource(
                candidateRepository
            )
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * The factory lambda reads candidateId each time it builds a source. A changed id is therefore
     * used only when a new source is created, on a new collection or a refresh, not by the source
     * already loading. The flow is not cachedIn, so loaded pages are not shared across collectors.
     */
    val candidateVideoByCandidateIdPagingList = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20
        ),
        pagingSourceFactory = {
            CandidateVideoByCandidateIdSource(
                candidateRepository,
                candidateId
            )
        }
    ).flow

    /**
     * A null id is ignored and the previous candidateId stays. This method only stores the id and
     * starts no load itself.
     */
    fun getCandidateVideoByCandidateId(candidateId: UUID?) {
        candidateId?.let {
            this.candidateId = it
        }

    }

    fun allCandidateVideo(candidateVideo: CandidateVideo) {
        candidateVideos = candidateVideo
    }

    fun getCandidateVideoByCandidate(candidateVideo: CandidateVideo) {
        candidateVideosByCandidateId = candidateVideo
    }

    fun allCandidateEducationModel(educationModel: EducationModel) {
        candidateEducations = educationModel
    }

    fun allCandidateExperienceModel(experienceModel: ExperienceModel) {
        candidateExperiences = experienceModel
    }

    /**
     * launch returns at once, so this suspend function finishes before the upload does. Failures
     * surface only through errorMessage.
     */
    suspend fun createCandidatePhoto(selectedImage: Uri? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateRepository.createCandidatePhoto(selectedImage)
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
     * Like the photo upload, this returns as soon as the coroutine starts, and any error lands in
     * errorMessage.
     */
    suspend fun createCandidateTextResume(selectedTextResume: Uri? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateRepository.createCandidateTextResume(selectedTextResume)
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
     * Again the method returns immediately, and errors are reported only through errorMessage.
     */
    suspend fun createCandidateVideoResume(selectedVideoResume: Uri? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateRepository.createCandidateVideoResume(selectedVideoResume)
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
     * Runs on Main. If the remote fetch throws, candidateResponse keeps its old value and the
     * local collector is not started by this call.
     */
    fun getCandidate(userId: UUID) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                candidateResponse = candidateRepository.getCandidate(userId)
                getCandidateEntityLocalData()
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
     * await suspends the caller until the remote candidate is stored and the local read has been
     * launched. The local read runs in its own coroutine, so candidateLocalResponse may still be
     * unset when this returns.
     */
    suspend fun getCandidateListForFirstScreen(userId: UUID) {
        try {
            try {
                // async together with await rethrows any failure inside the block here, so the
                // catches below set errorMessage instead of the error being lost in the scope.
                val work =
                    viewModelScope.async(Dispatchers.Main) {
                        candidateResponse = candidateRepository.getCandidate(userId)
                        getCandidateEntityLocalData()
                    }
                work.await()
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }

        } catch (e: UnknownHostException) {
            Log.e("API Error", "Unable to resolve host: ${e.message}")
        }
    }

    /**
     * There is no catch here, so repository errors propagate to the suspending caller.
     */
    suspend fun getCandidateVideoByVideoId(videoId: UUID): CandidateVideoResponse? {
        return withContext(Dispatchers.IO) {
            candidateRepository.getCandidateVideoByVideoId(videoId)
        }
    }

    /**
     * The response is only printed and not stored. A failure goes to errorMessage.
     */
    fun createCandidateVideoInteraction(candidateVideoInteraction: CandidateVideoInteraction) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    candidateRepository.createCandidateVideoInteraction(candidateVideoInteraction)
                println(response.toString())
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
     * Stores the interaction in candidateVideoInteractionResponse. On failure the previous
     * interaction stays.
     */
    fun getCandidateVideoInteractionByCandidateIdAndCandidateVideoId(
        candidateId: UUID,
        candidateVideoId: UUID,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateVideoInteractionResponse =
                    candidateRepository.getCandidateVideoInteractionByCandidateIdAndCandidateVideoId(
                        candidateId,
                        candidateVideoId
                    )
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
     * await makes the caller wait for the background update, so the returned value is whatever is
     * in candidateUpdate once that job ends.
     */
    suspend fun updateResult(candidate: Candidate?, candidateLocal: Candidate?): String {
        try {
            val job1 =
                viewModelScope.async(Dispatchers.IO) {
                    CandidateUpdateResultJob(
                        candidate,
                        this@CandidateViewModel,
                        candidateLocal
                    ).run()
                }
            // When the job throws, await rethrows and errorMessage is set. Execution still reaches
            // the return, which then yields candidateUpdate as it stood before, because nothing
            // resets it.
            job1.await()
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return candidateUpdate
    }

    /**
     * Fire-and-forget version built on CandidateUpdateJob. The caller gets no result and learns of
     * failure only through errorMessage.
     */
    fun updateCandidate(candidate: Candidate?, candidateLocal: Candidate?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                CandidateUpdateJob(
                    candidate,
                    this@CandidateViewModel,
                    candidateLocal
                ).run()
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
     * Only the remote entry is created. The local education store is not touched here.
     */
    fun createMultipleEducation(candidateId: UUID, educationModel: EducationModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateRepository.createMultipleEducation(candidateId, educationModel)
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun updateMultipleEducation(
        candidateMultipleEducationId: UUID,
        educationModel: EducationModel,
        educationModelLocal: EducationModel?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateRepository.updateMultipleEducation(
                    candidateMultipleEducationId = candidateMultipleEducationId,
                    educationModel = educationModel
                ).also {
                    // This runs only after the remote update returns without throwing, and only
                    // when the local model has a non-null id. The local write uses
                    // educationModelLocal, not the educationModel sent to the server.
                    educationModelLocal?.id?.let { updateMultipleEducationLocalData(educationModelLocal) }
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

    fun deleteMultipleEducation(
        candidateMultipleEducationId: UUID,
        educationModel: EducationModel,
        educationModelLocal: EducationModel?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The local row is removed only after the remote delete succeeds. Then
                // getCandidateEducationEntityLocalData re-runs addCandidateEducation and starts a
                // collector if none is active.
                candidateRepository.deleteMultipleEducation(candidateMultipleEducationId).also {
                    educationModelLocal?.id?.let {
                        println(educationModelLocal)
                        delteMultipleEducationLocalData(id = it)
                    }
                    getCandidateEducationEntityLocalData()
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

    /**
     * Unlike the education delete, this changes only the remote entry and leaves local experience
     * data as it is.
     */
    fun deleteMultipleExperience(candidateMultipleExperienceId: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateRepository.deleteMultipleExperience(candidateMultipleExperienceId)
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun updateMultipleEducationLocalData(educationModel: EducationModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Nothing is written when the model is null or when its entity conversion gives
                // null.
                educationModel?.asEducationEntity()?.let {
                candidateEntityRepository.updateCandidateEducation(
                    educationEntity = it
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

    /**
     * Deletes the local education row by id without any remote call.
     */
    fun delteMultipleEducationLocalData(id: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateEntityRepository.deleteMultipleEducationById(id)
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
     * Creates the remote experience entry only, with no local write.
     */
    fun createMultipleExperience(candidateId: UUID, experienceModel: ExperienceModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateRepository.createMultipleExperience(candidateId, experienceModel)
            } catch (e: IOException) {
                errorMessage = e.message.toString()
            } catch (e: HttpException) {
                errorMessage = e.message.toString()
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    fun updateMultipleExperience(
        candidateMultipleExperienceId: UUID,
        experienceModel: ExperienceModel,
        experienceModelLocal: ExperienceModel?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidateRepository.updateMultipleExperience(
                    candidateMultipleExperienceId = candidateMultipleExperienceId,
                    experienceModel = experienceModel
                ).also {
                    // Mirrors the education update: the local write happens only after remote
                    // success and only when experienceModelLocal has a non-null id.
                    experienceModelLocal?.id?.let { updateMultipleExperienceLocalData(experienceModelLocal) }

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

    fun updateMultipleExperienceLocalData(experienceModel: ExperienceModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null model or a null entity conversion skips the write.
                experienceModel?.asExperienceEntity()?.let {
                candidateEntityRepository.updateCandidateExperience(
                    experienceEntity = it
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

    /**
     * addCandidate runs before the read starts. The collector stays active until viewModelScope is
     * cancelled or a later call replaces it, so later local changes keep updating
     * candidateLocalResponse. An error in the flow ends collection without a message, and the last
     * value stays.
     */
    fun getCandidateEntityLocalData() {
        try {
            // addCandidate is launched in its own coroutine, separate from the collector below.
            viewModelScope.launch(Dispatchers.IO) { candidateEntityRepository.addCandidate() }
            // If the previous collector is still active, only addCandidate runs again. A new
            // collector starts only after the old one has ended, for example after a flow error or
            // scope cancellation.
            if (candidateLocalJob?.isActive != true) candidateLocalJob = viewModelScope.launch(Dispatchers.IO) {
                candidateEntityRepository.getCandidateEntityData()?.catch { e ->
                }?.collect {
                    candidateLocalResponse = it
                }
            }
            println("candidateLocalResponse $candidateLocalResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }

    }

    /**
     * Converts the candidate with asEntity and writes it locally. A null candidate or a null
     * conversion writes nothing.
     */
    fun updateCandidateLocalData(candidate: Candidate?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                candidate?.asEntity()?.let {
                candidateEntityRepository.updateLocalCandidate(
                    candidateEntity = it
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

    /**
     * Calls addCandidateEducation first, then collects the local list until the scope ends or a
     * later call replaces it. A flow error ends collection silently.
     */
    fun getCandidateEducationEntityLocalData() {
        try {
            // addCandidateEducation is launched separately from the collector.
            viewModelScope.launch(Dispatchers.IO) { candidateEntityRepository.addCandidateEducation() }
            // As with the candidate collector, a new education collector starts only when no
            // earlier one is still active.
            if (candidateEducationLocalJob?.isActive != true) candidateEducationLocalJob = viewModelScope.launch(Dispatchers.IO) {
                candidateEntityRepository.getCandidateEducation()?.catch { e ->
                }?.collect {
                    candidateEducationLocalResponse = it
                }
            }
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    fun getCandidateEducation() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // Fetches the remote list for the current candidateId and overwrites the same
                // field the local collector fills.
                candidateEducationLocalResponse =
                    candidateRepository.getMultipleEducationByCandidateId(candidateId)
            }
            println("candidateEducationLocalResponse $candidateEducationLocalResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    fun getCandidateExperience() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // Uses the candidateId held at launch time. The remote list replaces whatever the
                // local experience collector last delivered.
                candidateExperienceLocalResponse =
                    candidateRepository.getMultipleExperienceByCandidateId(candidateId)
            }
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    fun getCandidateExperienceEntityLocalData() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // Here addCandidateExperience finishes before collection starts, because both run
                // in one coroutine. There is no job guard, so each call adds another collector.
                candidateEntityRepository.addCandidateExperience()
                candidateEntityRepository.getCandidateExperience()?.catch { e ->
                }?.collect {
                    candidateExperienceLocalResponse = it
                }
            }
            println("candidateExperienceLocalResponse $candidateExperienceLocalResponse")
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    fun candidateSignUpInBackground(fcmToken: String) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // The repository receives fcmToken as given, with nothing checked here.
                candidateRepository.candidateSignUpBackgroundSync(fcmToken)
            }
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }


    suspend fun createCandidateMultipleVideo(selectedVideo: Uri? = null, candidateId: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The method returns once the coroutine is launched. The returned string appears
                // in candidateMultipleVideoResponse later, and only if the call succeeds.
                candidateMultipleVideoResponse =
                    candidateRepository.createCandidateMultipleVideo(
                        selectedVideo,
                        candidateId,
                    )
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
