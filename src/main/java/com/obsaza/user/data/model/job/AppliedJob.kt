/*
 * Describes one job the user applied to: the posting's details, its application status and the
 * date applied, with every field nullable.
 */
package com.obsaza.user.data.model.job

import java.util.Date
import java.util.UUID

/**
 * logo and bikeAndDl default to an empty string, while the other fields default to null, and
 * notably jobOpenings stays null when absent.
 */
data class AppliedJob(
    val id: UUID? = null,
    val logo:String? = "",
    val location: String? = null,
    val jobTitle: String? = null,
    val bikeAndDl: String? = "",
    val companyName: String? = null,
    val trade: String? = null,
    val typeOfWork: String? = null,
    val jobTiming: String? = null,
    val jobShift: String? = null,
    val jobDescription: String? = null,
    val salary: String? = null,
    val jobOpenings: Int? = null,
    val applicationStatus: String? = null,
    val appliedDate: Date? = null,
    val jobJerksBenefits: String? = null,
    val educationRequired: String? = null,
    val experienceRequired: String?= null,
)
