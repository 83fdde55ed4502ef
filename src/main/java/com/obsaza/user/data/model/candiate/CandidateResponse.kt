/*
 * Holds one candidate's contact details, parsed from JSON by Gson. Each property is bound to the
 * JSON key of the same name through @SerializedName.
 */
package com.obsaza.user.data.model.candiate

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class CandidateResponse(
    @SerializedName("whatsAppNumber")
    val whatsAppNumber: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("candidateId")
    val candidateId: UUID,

    @SerializedName("userId")
    val userId: UUID,

    @SerializedName("phoneNo")
    val phoneNo: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("whatsAppChannelUrl")
    val whatsAppChannelUrl: String
)
