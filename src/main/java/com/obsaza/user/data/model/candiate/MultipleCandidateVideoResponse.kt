/*
 * Gson fills message and a UUID candidateVideoId from the JSON keys of the same names.
 */
package com.obsaza.user.data.model.candiate

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class MultipleCandidateVideoResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("candidateVideoId")
    val candidateVideoId: UUID,
)
