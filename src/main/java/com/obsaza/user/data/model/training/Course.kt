/*
 * Describes one course as a flat value object in which every field is optional; some text fields
 * default to empty strings, while the others, the numbers, the date and the nested references
 * default to null.
 */
package com.obsaza.user.data.model.training

import com.obsaza.user.data.model.master.Master
import java.util.Date
import java.util.UUID

/**
 * As a data class, equality and copy() cover every property, including the UUID id.
 */
data class Course(
    val id : UUID? = null,
    val courseFee:Double? = null,
    val courseName:String? = "",
    val deepLink:String? ="",
    val organizationName:String? = "",
    val courseDuration:Master? = null,
    val location : Master? = null,
    val trainingPartner: TrainingPartner?  = null,
    val courseType:Master? = null,
    val education: Master? = null,
    val courseDescription: String? = "",
    val createdAt:Date? = null,
    val phoneNoOption : String? = null,
    val message: String? = null,
    val trainingPartnerPhoneNo : String? = null,
    val coursePostingTypeId:Int? = null,
    val courseThirdPartyApplyLink:String? = null,
    val logoVirtualPath : String? = "",
    val noOfSeats:Int? = null,
    val videoCourseVirtualPath:String?  = "",
)
