/*
 * Gson-mapped reply holding a candidate education UUID and a message, read from the JSON keys
 * named in the annotations.
 */
package com.obsaza.user.data.model.educationModel

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class MultipleEducationResponse(
    @SerializedName("candidateEducationId")
    val candidateEducationId: UUID,
    @SerializedName("message")
    val message: String
)
