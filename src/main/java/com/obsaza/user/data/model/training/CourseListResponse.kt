/*
 * Gson maps one page of a paged course listing into this response through the serialized names.
 */
package com.obsaza.user.data.model.training

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Kotlin callers must pass every value when constructing it.
 */
data class CourseListResponse(
    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("content")
    val content: List<Course>,
    @SerializedName("message")
    val message: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("last")
    val last: Boolean
)
