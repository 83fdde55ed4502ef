/*
 * Holds one job posting as a value object, with every field nullable and defaulted to null or an
 * empty string, so it can be built from partly filled data without errors.
 */
package com.obsaza.user.data.model.allTypeJob

import com.obsaza.user.data.model.employer.Employer
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.walkIn.WalkinInformation
import java.util.Date
import java.util.UUID

/**
 * Only currentSalary is declared var, so it alone can be reassigned after construction; equals,
 * hashCode and copy are generated from all listed fields.
 */
data class AllinJob(
    val id:UUID? = null,
    val companyName: String? = "",
    val jobTitle:String? = "",
    val logoVirtualPath: String? ="",
    val jobDescription:String? = "",
    val numberOfOpenings:Int ?= null,
    val experience: Master? = null,
    val trade: Master? = null,
    val deepLink:String? ="",
    val employer: Employer? = null,
    val location: Master? = null,
    val education: Master? = null,
    val salary: Master? = null,
    var currentSalary: Master? = null,
    val typeOfWork: Master? = null,
    val jobTiming: Master? = null,
    val jobShift: Master? = null,
    val bikeAndDl: String? = "",
    val createdAt: Date? = null,
    val perksbenefits: List<Master>? = null,
    val employerPhoneNo:String? = null,
    val phoneNoOption:String? =null,
    val jobPostingTypeId: Int? = null,
    val videoVirtualPath: String? ="",
    val walkInInterviewDescription: WalkinInformation? = null,
    val jobThirdpartyApplyLink:String? = null
)
