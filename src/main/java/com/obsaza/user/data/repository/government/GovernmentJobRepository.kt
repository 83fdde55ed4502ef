/*
 * Declares the data operations for government jobs: a paged job list filtered by posting type and
 * an optional trade, submitting an application, and fetching one job by its UUID.
 */
package com.obsaza.user.data.repository.government

import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.data.model.government.GovernmentJobApplication
import com.obsaza.user.data.model.government.GovernmentJobApplicationResponse
import com.obsaza.user.data.model.government.GovernmentJobListResponse
import java.util.UUID

interface GovernmentJobRepository {

    suspend fun getGovernmentJobs(pageNumber: Int, size: Int, jobPostingTypeId: Int, tradeId: Int?): GovernmentJobListResponse

    suspend fun createGovernmentJobsApplication(governmentJobApplication: GovernmentJobApplication): GovernmentJobApplicationResponse

    suspend fun getGovtJobByJobId(
        jobId: UUID
    ): GovernmentJob?
}
