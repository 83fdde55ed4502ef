/*
 * Pairs a candidate id with a job id and applyJob text; every field is nullable and defaulted.
 */
package com.obsaza.user.data.model.government

import java.util.UUID

data class GovernmentJobApplication(
    val candidateId: UUID? = null,
    val jobId: UUID? = null,
    val applyJob: String? = ""
)
