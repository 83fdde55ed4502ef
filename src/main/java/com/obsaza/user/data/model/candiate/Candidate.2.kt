package com.obsaza.user.data.model.candiate

import com.obsaza.user.data.local.model.candidate.CandidateEntity

/**
 * Returns null when id is null, because the entity needs a non-null id; every other field is
 * copied across unchanged.
 */
fun Candidate.asEntity(): CandidateEntity? {
    // The return inside let leaves the function, so the null return below runs only without an id.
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
    return null
}
