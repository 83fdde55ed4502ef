/*
 * Holds one education entry of a candidate, keeping each lookup both as a Master value and as a
 * numeric id.
 */
package com.obsaza.user.data.local.model.candidate

import com.obsaza.user.data.model.master.Master
import java.util.UUID

/**
 * Only id is required, and every other field defaults to null.
 */
data class EducationEntity(
    val id: UUID,

    val education: Master? = null,

    val trade: Master? = null,

    val collegeInstitute: Master? = null,

    val passingYear: Int? = null,

    val candidateId: UUID? = null,

    val educationId: Int? = null,

    val tradeId: Int? = null,

    val collegeInstituteId: Int? = null
)
