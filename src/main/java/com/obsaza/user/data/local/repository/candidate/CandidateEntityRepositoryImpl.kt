/*
 * Serves the candidate's profile, education and experience to callers as flows of external models
 * read from the DAOs, and writes edits and deletions straight to those DAOs. The education and
 * experience flows fetch from the server on their own. Each time one of them emits an empty list,
 * it runs the matching add method, which looks up the candidate ID in DatastoreRepository, fetches
 * the rows and stores them. The profile has no such trigger, so addCandidate must be called to
 * load it. All methods report failures through the one shared errorMessage state.
 */
package com.obsaza.user.data.local.repository.candidate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obsaza.user.data.local.dao.candidate.CandidateDao
import com.obsaza.user.data.local.dao.education.EducationDao
import com.obsaza.user.data.local.dao.experience.ExperienceDao
import com.obsaza.user.data.local.model.candidate.CandidateEntity
import com.obsaza.user.data.local.model.candidate.EducationEntity
import com.obsaza.user.data.local.model.candidate.ExperienceEntity
import com.obsaza.user.data.local.model.candidate.asExternalCandidate
import com.obsaza.user.data.local.model.candidate.asExternalEducation
import com.obsaza.user.data.local.model.candidate.asExternalExperience
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.candiate.asEntity
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.educationModel.asEducationEntity
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.experienceModel.asExperienceEntity
import com.obsaza.user.data.network.candidate.CandidateService
import com.obsaza.user.data.repository.datastore.DatastoreRepository
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException

/**
 * Repository that keeps the candidate profile, education and experience in local tables and fills
 * them from CandidateService. No method throws (the education and experience fetches rethrow
 * cancellation): each failure is stored in errorMessage and the method returns normally, with null
 * from the flow getters.
 */
class CandidateEntityRepositoryImpl
@Inject constructor(
    private val candidateDao: CandidateDao,
    private val candidateService: CandidateService,
    private val datastoreRepository: DatastoreRepository,
    private val educationDao: EducationDao,
    private val experienceDao: ExperienceDao
) : CandidateEntityRepository {
    // Compose state that starts empty and is written only in catch blocks. Nothing here resets it,
    // so it holds the last failure until a caller clears it. An exception with a null message is
    // stored as the text "null", because toString on a null String? gives that.
    var errorMessage by mutableStateOf("")

    // Stores the given entity as it is; unlike addCandidate, it makes no network call.
    override suspend fun addCandidateEntity(candidateEntity: CandidateEntity) {
        try {
            candidateDao.addCandidateEntity(candidateEntity)
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    // The try covers only building the flow. map is a cold operator, so a failure while the DAO
    // flow is being collected reaches the collector rather than these catches. A null profile row
    // is passed on as a null Candidate.
    override fun getCandidateEntityData(): Flow<Candidate?>? {
        return try {
            candidateDao.getCandidateEntity().map { it?.asExternalCandidate() }
        } catch (e: IOException) {
            errorMessage = e.message.toString()
            null
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
            null
        } catch (e: Exception) {
            errorMessage = e.message.toString()
            null
        }
    }

    override suspend fun addCandidate() {
        try {
            // With no stored user ID, the method returns without a fetch and without touching
            // errorMessage.
            val userId = datastoreRepository
                .getUserId("userId")
                ?: return
            val candidateDetails =
                candidateService.getCandidate(
                    userId
                )
            // asEntity may give null, in which case the fetched details are dropped and nothing is
            // written.
            val candidateEntity = candidateDetails.asEntity()
            candidateEntity?.let {
                candidateDao.addCandidateEntity(
                    candidateEntity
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

    override suspend fun updateLocalCandidate(candidateEntity: CandidateEntity) {
        try {
            candidateDao.updateCandidateEntity(candidateEntity)
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }


    // onEach runs before each list moves downstream, so an empty emission reaches the collector
    // only after addCandidateEducation has finished its network call. Failures in that fetch other
    // than cancellation are kept in errorMessage, not thrown, so the collector still gets the
    // empty list.
    override fun getCandidateEducation(): Flow<List<EducationModel>>? {
        return try {
            educationDao.getCandidateEducation()
                .map { educationList ->
                    educationList.map { education ->
                        education.asExternalEducation()
                    }
                }.onEach { if (it.isEmpty()) addCandidateEducation() }
        } catch (e: IOException) {
            errorMessage = e.message.toString()
            null
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
            null
        } catch (e: Exception) {
            errorMessage = e.message.toString()
            null
        }
    }

    override suspend fun addCandidateEducation() {
        try {
            // A missing candidate ID ends the fetch quietly, leaving the table as it was and
            // errorMessage unchanged.
            val candidateId = datastoreRepository.getCandidateId() ?: return
            // The rows are inserted in the
            // server's order.
            val candidateEducation = candidateService.getMultipleEducationByCandidateId(candidateId)
            // Items whose asEducationEntity gives null are skipped: for three server items with
            // one unmappable, two rows are passed here. An empty server list still calls
            // addEducation, with an empty list.
            educationDao.addEducation(
                candidateEducation.mapNotNull {
                    it.asEducationEntity()
                }
            )
            // The same mapped list is passed again to the bulk update. The check is on the server
            // list, not the mapped one, so if every item maps to null the update still runs, with
            // an empty list.
            if (candidateEducation.isNotEmpty())
                educationDao.updateMultipleCandidateEducationEntity(
                    candidateEducation.mapNotNull { it.asEducationEntity() }
                )
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops here, instead of the cancellation being
            // stored in errorMessage and the method returning as if it had finished.
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    override suspend fun updateCandidateEducation(educationEntity: EducationEntity) {
        try {
            educationDao.updateCandidateEducationEntity(educationEntity)
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    // Works like getCandidateEducation. An empty list from experienceDao triggers
    // addCandidateExperience before it is passed on, and the catches cover only building the flow.
    override fun getCandidateExperience(): Flow<List<ExperienceModel>>? {
        return try {
            experienceDao.getCandidateExperience()
                .map { experienceList ->
                    experienceList.map { experience ->
                        experience.asExternalExperience()
                    }
                }.onEach { if (it.isEmpty()) addCandidateExperience() }
        } catch (e: IOException) {
            errorMessage = e.message.toString()
            null
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
            null
        } catch (e: Exception) {
            errorMessage = e.message.toString()
            null
        }
    }

    // Follows addCandidateEducation step for step, using the experience mapping and DAO calls. A
    // missing candidate ID ends it without a fetch.
    override suspend fun addCandidateExperience() {
        try {
            val candidateId = datastoreRepository.getCandidateId() ?: return
            // The rows keep the server's order, as in addCandidateEducation.
            val candidateExperience = candidateService.getMultipleExperienceByCandidateId(candidateId)
            experienceDao.addExperience(
                candidateExperience.mapNotNull {
                    it.asExperienceEntity()
                }
            )
            // As with education, the test is on the server list, so an all-unmappable response
            // still calls the bulk update with an empty list.
            if (candidateExperience.isNotEmpty())
                experienceDao.updateMultipleCandidateExperience(
                    candidateExperience.mapNotNull { it.asExperienceEntity() }
                )
        } catch (e: CancellationException) {
            // As in addCandidateEducation, cancellation escapes here instead of landing in
            // errorMessage.
            throw e
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    override suspend fun updateCandidateExperience(experienceEntity: ExperienceEntity) {
        try {
            experienceDao.updateCandidateExperience(experienceEntity)
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    // Only candidateDao is called here; education and experience rows have their own delete
    // methods below.
    override suspend fun deleteCandidateEntity() {
        try {
            candidateDao.deleteCandidateEntity()
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    override suspend fun deleteCandidateEducation() {
        try {
            educationDao.deleteFromEducationEntity()
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    override suspend fun deleteCandidateExperience() {
        try {
            experienceDao.deleteFromExperienceEntity()
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }

    // Removes education rows by the given ID. Among these methods, experience has no matching
    // delete by ID.
    override suspend fun deleteMultipleEducationById(id: UUID) {
        try {
            educationDao.deleteFromMultipleEducationById(id)
        } catch (e: IOException) {
            errorMessage = e.message.toString()
        } catch (e: HttpException) {
            errorMessage = e.message.toString()
        } catch (e: Exception) {
            errorMessage = e.message.toString()
        }
    }
}
