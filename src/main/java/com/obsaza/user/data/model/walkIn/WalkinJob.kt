/*
 * Models one walk-in job posting as a data class whose nullable fields default mostly to empty
 * strings or null, linking the employer, Master-typed attributes and nested interview details.
 */
package com.obsaza.user.data.model.walkIn

import com.obsaza.user.data.model.employer.Employer
import com.obsaza.user.data.model.master.Master
import java.util.Date
import java.util.UUID

data class WalkinJob(
	val `id`: UUID? = null,
	val `companyName`: String? = "",
	val `jobTitle`: String? = "",
	val `logoVirtualPath`: String? = "",
	val `jobDescription`: String? = "",
	val `numberOfOpenings`: Int? = null,
	val `experience`: Master? = null,
	val `trade`: Master? = null,
	val `deepLink`: String? = "",
	val `employer`: Employer? = null,
	val `location`: Master? = null,
	val `education`: Master? = null,
	val `salary`: Master? = null,
	var `currentSalary`: Master? = null,
	val `typeOfWork`: Master? = null,
	val `jobTiming`: Master? = null,
	val `jobShift`: Master? = null,
	val `bikeAndDl`: String? = "",
	val `createdAt`: Date? = null,
	val `perksbenefits`: List<Master>? = null,
	val `employerPhoneNo`: String? = null,
	val `phoneNoOption`: String? = null,
	val `jobPostingTypeId`: Int? = null,
	val `videoVirtualPath`: String? = "",
	val `walkInInterviewDescription`:WalkinInformation ? = null,
	val  jobThirdpartyApplyLink : String? = null
)
