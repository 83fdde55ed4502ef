/*
 * Declares the Retrofit endpoints for a candidate's profile, account creation, file uploads, and
 * lists of experience, education and video records. Each method is a suspend function, so callers
 * run it from a coroutine and Retrofit turns the response body into the declared return type.
 * Experience and education records are created under a candidate id in the path, then updated or
 * deleted by their own record id.
 */
package com.obsaza.user.data.network.candidate

import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.candiate.CandidateImageUploadResponse
import com.obsaza.user.data.model.candiate.CandidateResponse
import com.obsaza.user.data.model.candiate.CandidateTextResumeUploadResponse
import com.obsaza.user.data.model.candiate.CandidateUpdateProfileResponse
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.data.model.candiate.CandidateVideoInteraction
import com.obsaza.user.data.model.candiate.CandidateVideoInteractionResponse
import com.obsaza.user.data.model.candiate.CandidateVideoResponse
import com.obsaza.user.data.model.candiate.CandidateVideoResumeUploadResponse
import com.obsaza.user.data.model.candiate.CustomTokenResponse
import com.obsaza.user.data.model.candiate.MultipleCandidateVideoResponse
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.educationModel.MultipleEducationResponse
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.experienceModel.MultipleExperienceResponse

import java.util.UUID

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CandidateService {

    /**
     * The user id is sent as a query parameter, not as a path segment.
     */
    @GET("candidate")
    suspend fun getCandidate(
        @Query("userId") userId: UUID
    ): Candidate

    /**
     * POST sends the whole Candidate as the JSON body, on the same path that getCandidate reads
     * with GET.
     */
    @POST("candidate")
    suspend fun updateCandidate(
        @Body candidate: Candidate
    ): CandidateUpdateProfileResponse

    /* PUBLIC */
    @POST("public/create-user-phone")
    suspend fun createUser(
        @Query("phoneNo") phoneNo: String?
    ): CustomTokenResponse

    /**
     * Both registration values are sent as non-null query parameters, so callers must have them
     * before signing up.
     */
    @POST("candidate/signup")
    suspend fun candidateSignUp(
        @Query("fcmToken") fcmToken: String,
        @Query("firebaseInstallationId") firebaseInstallationId: String
    ): CandidateResponse

    @Multipart
    @POST("candidate/photo")
    suspend fun createCandidatePhoto(
        @Part photo: MultipartBody.Part
    ): CandidateImageUploadResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. The same holds for the other slash-prefixed uploads.
     */
    @Multipart
    @POST("/candidate/textResume")
    suspend fun createCandidateTextResume(
        @Part textResume: MultipartBody.Part
    ): CandidateTextResumeUploadResponse

    @Multipart
    @POST("/candidate/videoResume")
    suspend fun createCandidateVideoResume(
        @Part videoResume: MultipartBody.Part
    ): CandidateVideoResumeUploadResponse

    /*
    MULTIPLE EXPERIENCE APIS
    */
    @POST("candidate/{candidateId}/multiple-experience")
    suspend fun createMultipleExperience(
        @Path("candidateId") candidateId: UUID,
        @Body experienceModel: ExperienceModel
    ): MultipleExperienceResponse

    /**
     * Updates use POST keyed by the record id, unlike create, which is keyed by the candidate id.
     */
    @POST("candidate/multiple-experience/{id}")
    suspend fun updateMultipleExperience(
        @Path("id") candidateMultipleExperienceId: UUID,
        @Body experienceModel: ExperienceModel
    ): MultipleExperienceResponse

    @GET("candidate/{candidateId}/multiple-experience")
    suspend fun getMultipleExperienceByCandidateId(
        @Path("candidateId") candidateId: UUID
    ): List<ExperienceModel>

    /**
     * Takes the same record id that updateMultipleExperience uses.
     */
    @DELETE("candidate/multiple-experience/{id}")
    suspend fun deleteMultipleExperience(
        @Path("id") candidateMultipleExperienceId: UUID
    ): Any


    /*
    MULTIPLE EDUCATION APIS
    */
    @POST("candidate/{candidateId}/multiple-education")
    suspend fun createMultipleEducation(
        @Path("candidateId") candidateId: UUID,
        @Body educationModel: EducationModel
    ): MultipleEducationResponse

    @POST("candidate/multiple-education/{id}")
    suspend fun updateMultipleEducation(
        @Path("id") candidateMultipleEducationId: UUID,
        @Body educationModel: EducationModel
    ): MultipleEducationResponse

    @GET("candidate/{candidateId}/multiple-education")
    suspend fun getMultipleEducationByCandidateId(
        @Path("candidateId") candidateId: UUID
    ): List<EducationModel>

    /**
     * The method name starts with a capital letter, so callers must use it as written.
     */
    @DELETE("candidate/multiple-education/{id}")
    suspend fun DeleteMultipleEducation(
        @Path("id") candidateMultipleEducationId: UUID
    ): Any


    /*
    MULTIPLE VIDEO APIS
    */

    @POST("candidate/multiple-video/interaction")
    suspend fun createCandidateVideoInteraction(
        @Body candidateVideoInteraction: CandidateVideoInteraction
    ): CandidateVideoInteractionResponse

    /**
     * Both ids are sent as query parameters, and a single interaction comes back for that
     * candidate and video pair.
     */
    @GET("candidate/multiple-video/interaction")
    suspend fun getCandidateVideoInteractionByCandidateIdAndCandidateVideoId(
        @Query("candidateId") candidateId: UUID,
        @Query("candidateVideoId") candidateVideoId: UUID
    ): CandidateVideoInteraction

    /**
     * Sends the file part together with the candidate id in the path. The leading slash again
     * resolves the path from the host root.
     */
    @Multipart
    @POST("/candidate/{candidateId}/multiple-video")
    suspend fun createCandidateMultipleVideo(
        @Part video: MultipartBody.Part,
        @Path("candidateId") candidateId: UUID
    ): MultipleCandidateVideoResponse

    /**
     * Pages through videos with no candidate filter. getCandidateVideoByCandidateId calls the same
     * path.
     */
    @GET("candidate/multiple-video")
    suspend fun getCandidateVideo(
        @Query("page") pageNumber: Int,
        @Query("size") size: Int
    ): List<CandidateVideo>

    /**
     * Wraps the single video in CandidateVideoResponse, unlike the list calls, which return bare
     * CandidateVideo items.
     */
    @GET("candidate/multiple-video/{videoId}")
    suspend fun getCandidateVideoByVideoId(
        @Path("videoId") videoId: UUID
    ): CandidateVideoResponse

    /**
     * Calls the same path as getCandidateVideo, with candidateId added as a third query parameter.
     */
    @GET("candidate/multiple-video")
    suspend fun getCandidateVideoByCandidateId(
        @Query("page") pageNumber: Int,
        @Query("size") size: Int,
        @Query("candidateId") candidateId: UUID
    ): List<CandidateVideo>
}
