/*
 * Turns a locally held CandidateEntity into the Candidate model by passing each of its 25 values
 * across under the same name.
 */
package com.obsaza.user.data.local.model.candidate

import com.obsaza.user.data.model.candiate.Candidate

/**
 * Nothing is computed, defaulted or checked here; nulls pass through as they are, and a field
 * added to both types must also be added to this call or Candidate will not receive it.
 */
fun CandidateEntity.asExternalCandidate(): Candidate =
    Candidate(
        id = id,
        name = name,
        textResumeVirtualPath = textResumeVirtualPath,
        email = email,
        gender = gender,
        tradeId =  tradeId,
        mobileNo = mobileNo,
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
        educationId = educationId,
        selected_location_id = selected_location_id,
        selectedLocation = selectedLocation,
        whatsAppConsent = whatsAppConsent
    )
