/*
 * Holds a job report: candidate and job UUIDs, a numeric reason id and free-text remarks, all
 * nullable and null by default.
 */
package com.obsaza.user.data.model.job

import java.util.UUID

data class JobReport(
    val candidateId: UUID? = null,
    val jobId: UUID? = null,
    val reportReasonId: Int? = null,
    val reportRemarks: String? = null
)
