/*
 * Holds one candidate's profile as a plain value, with numeric ids such as locationId alongside
 * optional Master objects, resume and photo paths, coordinates and a consent flag.
 */
package com.obsaza.user.data.local.model.candidate

import com.obsaza.user.data.model.master.Master
import java.util.UUID

/**
 * Only id is required and every other field defaults to null. Equals covers every field, so two
 * entities with one id but different Master values are unequal. The var fields can change in
 * place, while the val fields need copy.
 */
data class CandidateEntity(

    val id: UUID,

    var name: String? = null,

    var textResumeVirtualPath: String? = null,

    var email: String? = null,

    var gender: String? = null,

    val tradeId: Int? = null,

    var mobileNo: String? = null,

    var currentSalaryId: Int? = null,

    var expectedSalaryId: Int? = null,

    var experienceId: Int? = null,

    var locationId: Int? = null,

    var educationId: Int? = null,

    val currentSalary: Master? = null,
    val expectedSalary: Master? = null,
    val location: Master? = null,

    var bikeAndDl: String? = null,
    val trade: Master? = null,
    val education: Master? = null,
    val experience: Master? = null,

    var videoResumeVirtualPath: String? = null,

    var photoVirtualPath: String? = null,

    var profileScore: Int? = null,

    var age: String? = null,

    val latitude: Double? = null,

    val longitude: Double? = null,
    val locationPreference: Master? = null,

    val selected_location_id: Int? = null,

    val selectedLocation: Master? = null,
    // WhatsApp opt-in; null means the value was never set.
    val whatsAppConsent: Boolean? = null
)
