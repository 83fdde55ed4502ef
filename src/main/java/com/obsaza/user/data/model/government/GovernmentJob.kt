/*
 * Immutable value holder for one government job listing; every property is nullable and has a
 * default, so an instance can be built from any subset of fields.
 */
package com.obsaza.user.data.model.government

import com.obsaza.user.data.model.master.Master
import java.util.Date
import java.util.UUID

/**
 * Text fields default to empty strings, but jobThirdpartyApplyLink and all non-text fields default
 * to null.
 */
data class GovernmentJob(
    val id: UUID? = null,
    val companyName: String? = "",
    val jobTitle: String? = "",
    val deepLink: String? = "",
    val trade: Master? = null,
    val location: Master? = null,
    val experience: Master? = null,
    val education: Master? = null,
    val salary: Master? = null,
    val logoVirtualPath: String? = "",
    val jobDescription: String? = "",
    val bikeAndDl: String? = "",
    val typeOfWork: Master? = null,
    val createdAt: Date? = null,
    val numberOfOpenings: Int? = null,
    val jobThirdpartyApplyLink: String? = null,
    val jobPostingTypeId: Int? = null
)
