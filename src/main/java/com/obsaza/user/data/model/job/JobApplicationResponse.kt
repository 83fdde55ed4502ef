/*
 * Holds the reply to a job application: the UUID of the created application and a message string.
 */
package com.obsaza.user.data.model.job

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class JobApplicationResponse(
    @SerializedName("jobApplicationId")
    val jobApplicationId: UUID,

    @SerializedName("message")
    val message: String,
)
