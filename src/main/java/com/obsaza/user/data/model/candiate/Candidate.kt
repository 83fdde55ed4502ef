package com.obsaza.user.data.model.candiate

import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master
import java.util.UUID

/**
 * Every property defaults to null, so Candidate() is valid and readers must handle any field being
 * absent. Id fields such as tradeId sit beside Master objects such as trade, and nothing here
 * keeps each pair in agreement. Equality, as a data class, compares every property, including both
 * lists.
 */
data class Candidate(
    val id: UUID? = null,
    var name: String? = null,
    var textResumeVirtualPath: String? = null,
    var email: String? = null,
    var gender: String? = null,
    var tradeId: Int? = null,
    var mobileNo: String? = null,
    var currentSalary: Master? = null,
    var expectedSalary: Master? = null,
    var currentSalaryId: Int? = null,
    var expectedSalaryId: Int? = null,
    var experienceId: Int? = null,
    var educationId: Int? = null,
    var locationId: Int? = null,
    var location: Master? = null,
    var bikeAndDl: String? = null,
    var trade: Master? = null,
    var candidateEducationModel: List<EducationModel>? = null,
    var candidateExperienceModel: List<ExperienceModel>? = null,
    var education: Master? = null,
    var experience: Master? = null,
    var videoResumeVirtualPath: String? = null,
    var photoVirtualPath: String? = null,
    var profileScore: Int? = null,
    var age: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    val locationPreference: Master? = null,
    val selected_location_id: Int? = null,
    val selectedLocation: Master? = null,
    var whatsAppConsent: Boolean? = null,
    var preferredLanguageId: Int? = null,
    var fcmNotifications: String? = null,
    var attribution_details: String? = null

)
