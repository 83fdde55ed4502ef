/*
 * Gson maps the reply's courseApplicationId and message keys onto these two non-null fields.
 */
package com.obsaza.user.data.model.training

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class CourseApplicationResponse(
    @SerializedName("courseApplicationId")
    val courseApplicationId: UUID,
    @SerializedName("message")
    val message: String
)
