/*
 * Holds one job posting as a data record. It combines plain text fields, several Master-typed
 * attributes, the Employer and walk-in details. Every property has a default, so a Job can be
 * built from any subset of fields, or from none.
 */
package com.obsaza.user.data.model.job

import com.obsaza.user.data.model.employer.Employer
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.walkIn.WalkinInformation
import java.util.Date
import java.util.UUID

/**
 * Most text fields default to an empty string, but employerPhoneNo, phoneNoOption and
 * jobThirdpartyApplyLink default to null. Only currentSalary and jobPostingTypeId are var, so
 * changing them also changes equals and hashCode.
 */
data class Job(
    val id: UUID? = null,
    val companyName: String? = "",
    val jobTitle: String? = "",
    val logoVirtualPath: String? = "",
    val jobDescription: String? = "",
    val deepLink: String? = "",
    val numberOfOpenings: Int? = null,
    val employer: Employer? = null,
    val trade: Master? = null,
    val location: Master? = null,
    val experience: Master? = null,
    val education: Master? = null,
    val salary: Master? = null,
    var currentSalary: Master? = null,
    val typeOfWork: Master? = null,
    val jobTiming: Master? = null,
    val jobShift: Master? = null,
    val bikeAndDl: String? = "",
    val createdAt: Date? = null,
    val perksbenefits: List<Master>? = null,
    val employerPhoneNo: String? = null,
    val phoneNoOption: String? = null,
    var jobPostingTypeId:Int? = null,
    val videoVirtualPath: String? = "",
    val walkInInterviewDescription: WalkinInformation? = null,
    val jobThirdpartyApplyLink: String? = null,
    val isAlreadyApplied: Boolean? = null
)
