/*
 * Carries one work-experience entry, keeping each Master reference beside a separate Int id and
 * splitting the date span into year and month fields.
 */
package com.obsaza.user.data.model.experienceModel

import com.obsaza.user.data.model.master.Master
import java.util.UUID

/**
 * Every property defaults to null, so partial entries construct freely.
 */
data class ExperienceModel(
    val id: UUID?=null,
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
