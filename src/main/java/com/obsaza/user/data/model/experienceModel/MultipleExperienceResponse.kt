/*
 * Response body parsed by Gson, holding a message and an id read from the JSON key
 * candidateExperienceId.
 */
package com.obsaza.user.data.model.experienceModel

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class MultipleExperienceResponse(
    @SerializedName("candidateExperienceId")
    val candidateEducationId: UUID? = null,
    @SerializedName("message")
    val message: String
)
