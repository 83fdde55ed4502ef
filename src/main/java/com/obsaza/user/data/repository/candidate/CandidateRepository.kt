/*
 * Declares the candidate data contract as suspend calls: sign-up and profile update, uploads of a
 * photo, video resume, text resume and extra videos from Uris, paged video listing, and per-video
 * interactions. It also covers create, update, list and delete of the candidate's multiple
 * education and experience entries. Most results are nullable, so callers must handle null
 * returns. Only getCandidate has a body.
 */
package com.obsaza.user.data.repository.candidate

import android.content.Context
import android.net.Uri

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

import java.util.UUID

interface CandidateRepository {
    suspend fun updateCandidate(candidate: Candidate):CandidateUpdateProfileResponse?
    suspend fun candidateSignUp(fcmToken:String,firebaseInstallationId:String):CandidateResponse?
    suspend fun candidateSignUpBackgroundSync(fcmToken:String)
    suspend fun getMimeType(context: Context, uri: Uri): String?
    suspend fun createCandidate(phoneNo:String):CustomTokenResponse?
    suspend fun createCandidatePhoto(selectedImage: Uri?=null)
    /**
     * Like the photo and text-resume uploads, the Uri defaults to null and the call returns
     * nothing, so completing without throwing is the only success signal.
     */
    suspend fun createCandidateVideoResume(selectedVideoResume: Uri?=null)

    suspend fun createCandidateTextResume(selectedTextResume: Uri?=null)
    /**
     * Unlike the single-file uploads, this one takes the owning candidate's id and returns a
     * non-null String.
     */
    suspend fun createCandidateMultipleVideo(selectedVideo: Uri?=null, candidateId: UUID):String
    /**
     * Like getCandidateVideo, this returns a plain list rather than a response with a last flag. A
     * pager over it therefore cannot read end-of-data from the result the way AllinJobSource does.
     */
    suspend fun getCandidateVideoByCandidateId(pageNumber:Int, size:Int,candidateId: UUID):List<CandidateVideo>
    suspend fun getCandidateVideoByVideoId(videoId: UUID):CandidateVideoResponse?

    suspend fun getCandidateVideo(pageNumber:Int, size:Int):List<CandidateVideo>
    /**
     * The lookup below takes both a candidate id and a video id, so an interaction is addressed by
     * that pair.
     */
    suspend fun createCandidateVideoInteraction(candidateVideoInteraction: CandidateVideoInteraction):CandidateVideoInteractionResponse?
    suspend fun getCandidateVideoInteractionByCandidateIdAndCandidateVideoId(candidateId: UUID,candidateVideoId: UUID):CandidateVideoInteraction?

    suspend fun getCandidate(userId:UUID):Candidate? {
        // Any implementation that does not override getCandidate returns null for every user id.
        return null
    }
    /**
     * Education and experience follow the same pattern: create takes the candidate id, while
     * update and delete take the entry's own id. Delete results are typed Any?, so their content
     * is not fixed by this contract.
     */
    suspend fun createMultipleEducation(candidateId: UUID, educationModel: EducationModel): MultipleEducationResponse?
    suspend fun updateMultipleEducation(candidateMultipleEducationId: UUID, educationModel: EducationModel): MultipleEducationResponse?
    suspend fun getMultipleEducationByCandidateId(candidateId: UUID): List<EducationModel>?
    suspend fun deleteMultipleEducation(candidateMultipleEducationId: UUID): Any?
    suspend fun createMultipleExperience(candidateId: UUID, experienceModel: ExperienceModel): MultipleExperienceResponse?
    suspend fun updateMultipleExperience(candidateMultipleExperienceId: UUID, experienceModel: ExperienceModel): MultipleExperienceResponse?
    suspend fun getMultipleExperienceByCandidateId(candidateId: UUID): List<ExperienceModel>?
    suspend fun deleteMultipleExperience(candidateMultipleExperienceId: UUID): Any?
}
