/*
 * Holds one work-experience entry, with each lookup as a Master value plus its numeric id and the
 * period split into year and month parts.
 */
package com.obsaza.user.data.local.model.candidate

import com.obsaza.user.data.model.master.Master
import java.util.UUID

/**
 * Only id must be given; every other field defaults to null.
 */
data class ExperienceEntity(
    val id: UUID,

    val experience: Master? = null,

    val companyName: String? = null,

    val trade: Master? = null,

    val typeOfWork: Master? = null,

    val location: Master? = null,

    val fromYear: Int? = null,

    val toYear: Int? = null,

    val typeOfWorkId: Int? = null,

    val locationId: Int? = null,

    val tradeId: Int? = null,

    val experienceId: Int? = null,

    val fromMonth: Int? = null,

    val toMonth: Int? = null,

    val currentlyWorking: Boolean? = null
)
