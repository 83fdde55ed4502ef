/*
 * Contract for fetching one page of all-type jobs by page number and page size.
 */
package com.obsaza.user.data.repository.allTypeJob

import com.obsaza.user.data.model.allTypeJob.AllinJobListResponse

interface AllinJobRepository {
    suspend fun getAllTypeJobs(pageNumber: Int, size: Int): AllinJobListResponse
}
