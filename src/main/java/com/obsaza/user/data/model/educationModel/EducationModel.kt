/*
 * Describes one education entry of a candidate, with every field optional and defaulting to null.
 */
package com.obsaza.user.data.model.educationModel

import com.obsaza.user.data.model.master.Master

import java.util.UUID

/**
 * Each Master field sits beside a separate Int id field, and nothing here keeps the two in step.
 */
data class EducationModel(
    val id: UUID? = null,
    val education:Master? = null,
    val trade:Master?=null,
    val collegeInstitute:Master?=null,
    val passingYear:Int? = null,
    val candidateId: UUID? = null,
    val educationId:  Int? = null,
    val tradeId: Int? = null,
    val collegeInstituteId: Int? = null)
