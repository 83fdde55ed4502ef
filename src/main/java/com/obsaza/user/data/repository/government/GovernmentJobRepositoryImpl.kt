/*
 * Implements the repository by handing each call to GovernmentJobService. The list and application
 * calls return the service's result and let any exception through, so callers such as the paging
 * source must handle failures. Only the single-job lookup catches errors, storing the message in
 * errorMessage and returning null.
 */
package com.obsaza.user.data.repository.government

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.data.model.government.GovernmentJobApplication
import com.obsaza.user.data.model.government.GovernmentJobApplicationResponse
import com.obsaza.user.data.model.government.GovernmentJobListResponse
import com.obsaza.user.data.network.government.GovernmentJobService
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

class GovernmentJobRepositoryImpl @Inject constructor(
    private val governmentJobService: GovernmentJobService
): GovernmentJobRepository {
    /**
     * Compose snapshot state, so composables that read it recompose when a failed lookup writes a
     * new message; it starts empty and keeps the last failure's text, since a successful call does
     * not reset it.
     */
    var errorMessage: String by mutableStateOf("")
    override suspend fun getGovernmentJobs(
        pageNumber: Int,
        size: Int,
        jobPostingTypeId: Int,
        tradeId: Int?
    ): GovernmentJobListResponse {
        return governmentJobService.getGovernmentJobs(pageNumber, size, jobPostingTypeId, tradeId)
    }

    override suspend fun createGovernmentJobsApplication(
        governmentJobApplication: GovernmentJobApplication
    ): GovernmentJobApplicationResponse {
        return governmentJobService.createGovernmentJobsApplication(governmentJobApplication)
    }

    override suspend fun getGovtJobByJobId(
        jobId: UUID
    ): GovernmentJob? {
        val response: GovernmentJob
        // Every exception but cancellation ends in null. The broad Exception catch also covers the
        // two narrower cases. A null message is stored as the text "null".
        try {
            response = governmentJobService.getGovtJobByJobId(jobId)
            return response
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
}
