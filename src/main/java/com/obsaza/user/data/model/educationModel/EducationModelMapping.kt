/*
 * Converts an EducationModel into an EducationEntity and exposes the function to Java under the
 * class name EducationModelKt.
 */
@file:JvmName("EducationModelKt")

package com.obsaza.user.data.model.educationModel

import com.obsaza.user.data.local.model.candidate.EducationEntity

/**
 * Yields null when id is null; otherwise the remaining fields go to the entity by position, so
 * their order must match its constructor.
 */
fun EducationModel.asEducationEntity() = id?.let {
    EducationEntity(
        id = it,
        education,
        trade, collegeInstitute, passingYear, candidateId, educationId, tradeId, collegeInstituteId
    )
}
