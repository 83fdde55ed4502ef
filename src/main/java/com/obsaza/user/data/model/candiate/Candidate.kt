/*
 * Holds a candidate profile as a data class and converts it into a CandidateEntity through the
 * asEntity extension. Conversion succeeds only when the id is set, and it copies just a subset of
 * the properties.
 */
package com.obsaza.user.data.model.candiate

import com.obsaza.user.data.local.model.candidate.CandidateEntity
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master
import java.util.UUID

/**
 * Every property defaults to null, so an instance can be built from any partial set of values. The
 * id is read-only while most other properties can be changed. Several values appear twice, as a
 * numeric id and as a Master object (for example currentSalaryId and currentSalary).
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

/**
 * The entity gets only some of the properties. The education and experience lists,
 * currentSalaryId, expectedSalaryId, locationId, preferredLanguageId, fcmNotifications and
 * attribution_details are not passed, so they do not survive the conversion.
 */
fun Candidate.asEntity(): CandidateEntity? {
    /**
     * The return inside let leaves asEntity itself, so a non-null id ends the function here with
     * the built entity.
     */
    id?.let { id ->
        return CandidateEntity(
            id = id,
            name = name,
            textResumeVirtualPath = textResumeVirtualPath,
            email = email,
            gender = gender,
            tradeId = tradeId,
            mobileNo = mobileNo,
            experienceId = experienceId,
            educationId = educationId,
            currentSalary = currentSalary,
            expectedSalary = expectedSalary,
            location = location,
            bikeAndDl = bikeAndDl,
            trade = trade,
            education = education,
            experience = experience,
            videoResumeVirtualPath = videoResumeVirtualPath,
            photoVirtualPath = photoVirtualPath,
            profileScore = profileScore,
            age = age,
            latitude = latitude,
            longitude = longitude,
            locationPreference = locationPreference,
            selected_location_id = selected_location_id,
            selectedLocation = selectedLocation,
            whatsAppConsent = whatsAppConsent

        )
    }
    /**
     * Reached only when id is null, since no entity can be keyed without it.
     */
    return null
}
