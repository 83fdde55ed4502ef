/*
 * Declares the local storage contract for one candidate profile and its education and experience
 * lists. Writes are suspend functions and must run in a coroutine, while reads return Flow streams
 * for callers to collect.
 */
package com.obsaza.user.data.local.repository.candidate

import com.obsaza.user.data.local.model.candidate.CandidateEntity
import com.obsaza.user.data.local.model.candidate.EducationEntity
import com.obsaza.user.data.local.model.candidate.ExperienceEntity
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface CandidateEntityRepository {
    suspend fun addCandidateEntity(candidateEntity: CandidateEntity)
    /**
     * Both the Flow and each Candidate it emits are nullable, so callers must check the stream and
     * every emitted value.
     */
    fun getCandidateEntityData(): Flow<Candidate?>?
    suspend fun addCandidate()
    suspend fun deleteCandidateEntity()
    suspend fun updateLocalCandidate(candidateEntity: CandidateEntity)

    // Education
    suspend fun addCandidateEducation()
    /**
     * Reads emit EducationModel items while updates take EducationEntity, so callers handle two
     * types for the same data.
     */
    fun getCandidateEducation(): Flow<List<EducationModel>>?
    suspend fun updateCandidateEducation(educationEntity: EducationEntity)
    /**
     * Unlike deleteCandidateEducation, this one deletes by a UUID argument.
     */
    suspend fun deleteMultipleEducationById(id: UUID)
    suspend fun deleteCandidateEducation()

    // Experience
    suspend fun addCandidateExperience()
    fun getCandidateExperience(): Flow<List<ExperienceModel>>?
    suspend fun updateCandidateExperience(experienceEntity: ExperienceEntity)
    suspend fun deleteCandidateExperience()
}
