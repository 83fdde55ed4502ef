/*
 * One page of applied jobs with paging totals, each field bound to its JSON key by Gson.
 */
package com.obsaza.user.data.model.job

import com.google.gson.annotations.SerializedName

/**
 * Unlike AppliedJob, no field here is nullable or has a default.
 */
data class AppliedJobListResponse (
    @SerializedName("totalPages")
    val totalPages: Int,

    @SerializedName("totalElements")
    val totalElements: Int,

    @SerializedName("content")
    val content: List<AppliedJob>,

    @SerializedName("page")
    val page: Int,

    @SerializedName("size")
    val size: Int,

    @SerializedName("last")
    val last: Boolean
)
