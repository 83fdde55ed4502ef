/*
 * Wraps CandidateService calls for a candidate's profile, education, experience, resume and video
 * data, and turns most failures into a null, empty or unchanged result instead of an exception.
 * Most methods put one service call inside the same try block: CancellationException is rethrown
 * so coroutine cancellation still reaches the caller, while IOException, Retrofit's HttpException
 * and any other Exception have their message stored in errorMessage. The upload methods copy a
 * content Uri into a fixed-name file under the activity's filesDir, wrap that file as a multipart
 * part and send it. The sign-up and custom-token methods return whatever candidateResponse or
 * customTokenResponse holds once their helper has finished.
 */
package com.obsaza.user.data.repository.candidate

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.firebase.installations.FirebaseInstallations
import com.obsaza.user.MainActivity
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.candiate.CandidateResponse
import com.obsaza.user.data.model.candiate.CandidateUpdateProfileResponse
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.data.model.candiate.CandidateVideoInteraction
import com.obsaza.user.data.model.candiate.CandidateVideoInteractionResponse
import com.obsaza.user.data.model.candiate.CandidateVideoResponse
import com.obsaza.user.data.model.candiate.CustomTokenResponse
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.educationModel.MultipleEducationResponse
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.experienceModel.MultipleExperienceResponse
import com.obsaza.user.data.network.candidate.CandidateService
import com.obsaza.user.data.repository.datastore.DatastoreRepository
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject
import kotlin.io.copyTo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

/**
 * The injected MainActivity supplies filesDir for the temporary upload files and the
 * contentResolver used to read picked Uris and look up their types.
 */
class CandidateRepositoryImpl @Inject constructor(
    internal val candidateService: CandidateService,
    internal val context: MainActivity,
    internal val datastoreRepository: DatastoreRepository
) : CandidateRepository {
    /**
     * Holds the message of the last caught failure and is read through Compose state, so readers
     * recompose when it changes; successful calls never clear it, so an old message stays until
     * another failure replaces it, and an exception without a message is stored as the text
     * "null".
     */
    var errorMessage: String by mutableStateOf("")
    /**
     * Returned by candidateSignUp after its job finishes; no method shown here assigns it, so it
     * keeps its last value across calls.
     */
    internal var candidateResponse: CandidateResponse? = null
    /**
     * Returned by createCandidate after requestCustomToken finishes; like candidateResponse, it is
     * not reset before a call.
     */
    internal var customTokenResponse: CustomTokenResponse? = null

    internal var candidateId: UUID? = null
    internal var userId: UUID? = null

    /**
     * Returns a file extension without the dot, not a MIME type, for example "pdf" for a content
     * Uri whose resolver type is application/pdf; the result is null when the type or extension is
     * unknown.
     */
    override suspend fun getMimeType(context: Context, uri: Uri): String? {
        // For content Uris the resolver's MIME type is mapped back to an extension, because such
        // Uris usually carry no usable file name in their path.
        val extension: String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            // Any other Uri has its path rebuilt as a file Uri string, and the extension is taken
            // from the text after the last dot.
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(
                uri.path?.let { File(it) }
            ).toString())
        }
        return extension
    }

    override suspend fun candidateSignUp(
        fcmToken: String,
        firebaseInstallationId: String,
    ): CandidateResponse? {
        // Any exception from the sign-up job ends up in the catch chain below, because a failed
        // child coroutine makes withContext rethrow its exception.
        try {
            withContext(Dispatchers.IO) {
                // The job runs as a child of the IO context, and join suspends until it finishes,
                // so candidateResponse is read only after the job has completed.
                val job = launch {
                    candidateSignUpJob(fcmToken)
                }
                job.join()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }

        // On failure this still returns the previous candidateResponse, which may be null or left
        // over from an earlier call.
        return candidateResponse
    }

    override suspend fun createCandidate(phoneNo: String): CustomTokenResponse? {
        try {
            withContext(Dispatchers.IO) {
                // Runs the token request on the IO dispatcher; the result is read from
                // customTokenResponse, not from this call's return value.
                requestCustomToken(phoneNo)
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }

        return customTokenResponse
    }

    /**
     * Returns the service's Candidate, or null after any failure other than cancellation, with the
     * reason left in errorMessage.
     */
    override suspend fun getCandidate(userId: UUID): Candidate? {
        try {
            return candidateService.getCandidate(userId)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Uploads a picked image and returns nothing; the outcome is visible only through errorMessage
     * and the printed server message.
     */
    override suspend fun createCandidatePhoto(selectedImage: Uri?) {
        try {
            // Every call writes to the same image.png, replacing the previous copy before it is
            // uploaded.
            val photoFile = File(context.filesDir, "image.png")
            val inputStream: InputStream? =
                selectedImage?.let { context.contentResolver.openInputStream(it) }
            // Only opening the output file is moved to the IO dispatcher; opening the input and
            // copying the bytes run on the caller's dispatcher.
            val outputStream = withContext(Dispatchers.IO) {
                photoFile.outputStream()
            }
            // use closes both streams even when copyTo throws, so the file handle and the content
            // stream are not left open on failure.
            outputStream.use { out -> inputStream!!.use { it.copyTo(out) } }
            val requestBody = photoFile.asRequestBody("image/*".toMediaTypeOrNull())
            // The server receives the form field "photo" with the file name image.png.
            val part = MultipartBody.Part.createFormData("photo", photoFile.name, requestBody)

            val upload = candidateService.createCandidatePhoto(part)

            println("candidate image ${photoFile.name} uploaded ${upload.message}")

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    override suspend fun createCandidateTextResume(selectedTextResume: Uri?) {
        try {
            // The local file is named from the picked file's extension, for example resume.pdf;
            // when the Uri is null or no extension is found, the concatenation produces
            // resume.null.
            val textResumeFile =
                File(context.filesDir, "resume." + selectedTextResume?.let {
                    getMimeType(
                        context,
                        selectedTextResume
                    )
                })
            val inputStream: InputStream? =
                selectedTextResume?.let { context.contentResolver.openInputStream(it) }
            val outputStream = withContext(Dispatchers.IO) {
                textResumeFile.outputStream()
            }
            outputStream.use { out -> inputStream!!.use { it.copyTo(out) } }
            val requestBody = textResumeFile.asRequestBody("application/*".toMediaTypeOrNull())
            // The form field is "textResume" and carries the local file name built above.
            val part = MultipartBody.Part.createFormData("textResume", textResumeFile.name, requestBody)

            val upload = candidateService.createCandidateTextResume(part)

            println("candidate textResume ${textResumeFile.name} uploaded ${upload.message}")

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Works like createCandidatePhoto but for a video sent under the form field "videoResume".
     */
    override suspend fun createCandidateVideoResume(selectedVideoResume: Uri?) {
        try {
            // This video.mp4 is the same file createCandidateMultipleVideo writes, so the two
            // methods overwrite each other's local copy.
            val videoResumeFile = File(context.filesDir, "video.mp4")
            val inputStream: InputStream? =
                selectedVideoResume?.let { context.contentResolver.openInputStream(it) }
            val outputStream = withContext(Dispatchers.IO) {
                videoResumeFile.outputStream()
            }
            outputStream.use { out -> inputStream!!.use { it.copyTo(out) } }
            val requestBody = videoResumeFile.asRequestBody("video/*".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("videoResume", videoResumeFile.name, requestBody)

            val upload = candidateService.createCandidateVideoResume(part)

            println("candidate videoResume ${videoResumeFile.name} uploaded ${upload.message}")

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    /**
     * Returns one page of videos sized by size; unlike most methods here, it does not set
     * errorMessage.
     */
    override suspend fun getCandidateVideo(pageNumber: Int, size: Int): List<CandidateVideo> {
        try {
            // This first request is used only for the log line; the value returned comes from a
            // second request to the service.
            val candidateVideoDetails = candidateService.getCandidateVideo(pageNumber, size)
            println("candiDateVideScreen" + candidateVideoDetails)
            return candidateService.getCandidateVideo(pageNumber, size)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            println("CandidateVideoError" + e)
            // The message is evaluated and then discarded, so this failure is only printed.
            e.message.toString()
        } catch (e: HttpException) {
            println("CandidateVideoError" + e)
            e.message.toString()
        } catch (e: Exception) {
            println("CandidateVideoError" + e)
            e.message.toString()
        }
        // After a caught failure the request is sent again outside any try, so a second failure
        // propagates to the caller as an exception.
        return candidateService.getCandidateVideo(pageNumber, size)
    }

    /**
     * Returns the service's update response, or null on failure, with the reason in errorMessage.
     */
    override suspend fun updateCandidate(candidate: Candidate): CandidateUpdateProfileResponse? {
        try {
            return candidateService.updateCandidate(candidate)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Adds one education entry for the given candidate; null means the call failed.
     */
    override suspend fun createMultipleEducation(
        candidateId: UUID,
        educationModel: EducationModel,
    ): MultipleEducationResponse? {
        try {
            return candidateService.createMultipleEducation(candidateId, educationModel)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Replaces the education entry with that id; null means the call failed.
     */
    override suspend fun updateMultipleEducation(
        candidateMultipleEducationId: UUID,
        educationModel: EducationModel,
    ): MultipleEducationResponse? {
        try {
            return candidateService.updateMultipleEducation(
                candidateMultipleEducationId,
                educationModel
            )

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Returns whatever the service's delete call gives back as Any, or null on failure, so a null
     * result cannot tell a failure apart from a null response body.
     */
    override suspend fun deleteMultipleEducation(
        candidateMultipleEducationId: UUID,
    ): Any? {
        try {
            return candidateService.DeleteMultipleEducation(candidateMultipleEducationId)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Adds one experience entry for the given candidate; null means the call failed.
     */
    override suspend fun createMultipleExperience(
        candidateId: UUID,
        experienceModel: ExperienceModel,
    ): MultipleExperienceResponse? {
        try {
            return candidateService.createMultipleExperience(candidateId, experienceModel)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Returns the service's delete result as Any, or null after a failure.
     */
    override suspend fun deleteMultipleExperience(
        candidateMultipleExperienceId: UUID,
    ): Any? {
        try {
            return candidateService.deleteMultipleExperience(candidateMultipleExperienceId)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Replaces the experience entry with that id; null means the call failed.
     */
    override suspend fun updateMultipleExperience(
        candidateMultipleExperienceId: UUID,
        experienceModel: ExperienceModel,
    ): MultipleExperienceResponse? {
        try {
            return candidateService.updateMultipleExperience(
                candidateMultipleExperienceId,
                experienceModel
            )

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Fetches one video's details by its id, or returns null on failure.
     */
    override suspend fun getCandidateVideoByVideoId(videoId: UUID): CandidateVideoResponse? {
        try {
            return candidateService.getCandidateVideoByVideoId(videoId)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Sends one interaction record and returns the service's response, or null on failure.
     */
    override suspend fun createCandidateVideoInteraction(candidateVideoInteraction: CandidateVideoInteraction): CandidateVideoInteractionResponse? {
        try {
            return candidateService.createCandidateVideoInteraction(candidateVideoInteraction)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Looks up the interaction for this candidate and video pair; null covers both a failed call
     * and a null body.
     */
    override suspend fun getCandidateVideoInteractionByCandidateIdAndCandidateVideoId(
        candidateId: UUID,
        candidateVideoId: UUID,
    ): CandidateVideoInteraction? {
        try {
            return candidateService.getCandidateVideoInteractionByCandidateIdAndCandidateVideoId(
                candidateId,
                candidateVideoId
            )

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Returns the candidate's education list, or null when the call failed, which is distinct from
     * an empty list returned by the service.
     */
    override suspend fun getMultipleEducationByCandidateId(
        candidateId: UUID,
    ): List<EducationModel>? {
        try {
            return candidateService.getMultipleEducationByCandidateId(candidateId)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Returns the candidate's experience list, or null on failure, with the reason in
     * errorMessage.
     */
    override suspend fun getMultipleExperienceByCandidateId(
        candidateId: UUID,
    ): List<ExperienceModel>? {
        try {
            return candidateService.getMultipleExperienceByCandidateId(candidateId)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
        return null
    }

    /**
     * Signs up again with a fresh Firebase installation id; the service response is discarded, so
     * a caller sees success or failure only through errorMessage.
     */
    override suspend fun candidateSignUpBackgroundSync(fcmToken: String) {
        try {

            // await suspends until the installation-id Task completes, and a failed Task throws
            // here and is caught by the generic branch.
            val firebaseInstallationId =
                FirebaseInstallations.getInstance().id.await()
            candidateService.candidateSignUp(
                fcmToken,
                firebaseInstallationId,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }


    /**
     * Uploads one more video for the given candidate and returns the server's message text, or an
     * empty string after any caught failure.
     */
    override suspend fun createCandidateMultipleVideo(selectedVideo: Uri?,candidateId: UUID):String {
        try {
            // A null selectedVideo fails at the !! during the copy, in the same way as the other
            // upload methods, so an empty string is returned.
            val videoFileOne = File(context.filesDir, "video.mp4")
            val inputStream: InputStream? =
                selectedVideo?.let { context.contentResolver.openInputStream(it) }
            val outputStream = withContext(Dispatchers.IO){
                videoFileOne.outputStream()
            }

            outputStream.use { out -> inputStream!!.use { it.copyTo(out) } }
            val requestBody = videoFileOne.asRequestBody("video/*".toMediaTypeOrNull())
            // Unlike the resume upload, this part uses the form field "video" and also passes
            // candidateId to the service.
            val part = MultipartBody.Part.createFormData("video",videoFileOne.name,requestBody)
            val upload = candidateService.createCandidateMultipleVideo(part,candidateId)

            println("candidate video ${videoFileOne.name} uploaded ${upload.message}")
            // The returned message is what callers use to tell whether the upload succeeded.
            return upload.message
        } catch (e: CancellationException) {
            throw e
        }catch (e:IOException){
            errorMessage = e.message.toString()
        }catch (e:HttpException){
            errorMessage = e.message.toString()
        }catch (e:Exception){
            errorMessage = e.message.toString()
        }
        return ""
    }

    /**
     * Returns one page of the given candidate's videos; caught failures do not set errorMessage.
     */
    override suspend fun getCandidateVideoByCandidateId(pageNumber: Int, size: Int, candidateId: UUID): List<CandidateVideo> {
        try {
            return candidateService.getCandidateVideoByCandidateId(pageNumber, size, candidateId)

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // Each catch branch only evaluates the message, so the failure leaves no record.
            e.message.toString()
        } catch (e: HttpException) {
            e.message.toString()
        } catch (e: Exception) {
            e.message.toString()
        }
        // Reached only after a caught failure; this repeated request is not guarded, so an
        // exception here reaches the caller.
        return candidateService.getCandidateVideoByCandidateId(pageNumber, size, candidateId)
    }
}
