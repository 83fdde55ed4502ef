package com.obsaza.user.data.model.government

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for job list response
 */
data class GovernmentJobListResponse(
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("totalElements") val totalElements: Int,
    @SerializedName("content") val content: List<GovernmentJob>,
    @SerializedName("page") val page: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("last") val last: Boolean
)
