/*
 * Maps a paged job listing: top-level content and paging fields, plus three separately paged Jobs
 * groups for the keys WalkInJobs, Jobs and GovernmentJobs.
 */
package com.obsaza.user.data.model.job

import com.google.gson.annotations.SerializedName

/**
 * Gson matches SerializedName keys case-sensitively, so the capitalised group keys must appear
 * exactly as written in the JSON.
 */
data class JobListResponse(
    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("content")
    val content: List<Job>,
    @SerializedName("WalkInJobs")
    val walkInJobs: Jobs,
    @SerializedName("Jobs")
    val jobs: Jobs,
    @SerializedName("GovernmentJobs")
    val governmentJobs: Jobs,
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("last")
    val last: Boolean
)
