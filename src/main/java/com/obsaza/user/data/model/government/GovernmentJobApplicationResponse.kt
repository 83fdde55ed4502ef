/*
 * Holds an application's id and message, which Gson reads from the matching JSON keys; neither
 * type is nullable.
 */
package com.obsaza.user.data.model.government

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class GovernmentJobApplicationResponse(
    @SerializedName("jobApplicationId")
    val jobApplicationId: UUID,
    @SerializedName("message")
    val message: String
)
