/*
 * Gson reads a JSON reply with an interaction id and message into this class.
 */
package com.obsaza.user.data.model.candiate

import com.google.gson.annotations.SerializedName

data class CandidateVideoInteractionResponse(
    @SerializedName("candidateVideoInteractionId")
    val candidateVideoInteractionId: Int,
    @SerializedName("message")
    val message: String,
)
