/*
 * Pairs a candidate and a job by UUID with apply, view and call strings.
 */
package com.obsaza.user.data.model.job

import java.util.UUID

data class JobApplication(

    val candidateId: UUID? = null,
    val jobId: UUID? = null,
    val applyJob: String? = "",
    val viewJob: String? = "",
    val callJob: String? = ""
)
