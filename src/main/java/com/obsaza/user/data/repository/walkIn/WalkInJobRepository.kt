/*
 * Defines walk-in job lookups: a paged list by page number and size, and a single job by id.
 */
package com.obsaza.user.data.repository.walkIn

import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.data.model.walkIn.WalkinJobListResponse

import java.util.UUID

interface WalkInJobRepository {

    suspend fun getwalkinJobList(pageNumber: Int, size: Int) : WalkinJobListResponse

    suspend fun getWalkInJobByJobId(jobId: UUID?): WalkinJob?
}
