/*
 * Converts a locally held EducationEntity into EducationModel, one named argument per property.
 */
package com.obsaza.user.data.local.model.candidate

import com.obsaza.user.data.model.educationModel.EducationModel

/**
 * All nine values pass through unchanged, nulls included, and named arguments keep each value on
 * its own field.
 */
fun EducationEntity.asExternalEducation(): EducationModel =
    EducationModel(
        id = id,
        education = education,
        educationId = educationId,
        trade = trade,
        collegeInstitute = collegeInstitute,
        passingYear = passingYear,
        candidateId = candidateId,
        tradeId = tradeId,
        collegeInstituteId = collegeInstituteId
    )
