/*
 * Holds one page of jobs with its paging counters, and is the type JobListResponse uses for each
 * of its three job groups.
 */
package com.obsaza.user.data.model.job

import com.google.gson.annotations.SerializedName

data class Jobs(
    @SerializedName("content")
    val content: List<Job>,
    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("last")
    val last: Boolean
)
