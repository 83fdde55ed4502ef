package com.obsaza.user.data.model.career

import com.google.gson.annotations.SerializedName

/**
 * A paged reply wrapping Career items. SerializedName pins each key, so renaming a property keeps
 * parsing intact.
 */
data class YouTubeListResponse(
    @SerializedName("totalPages") val totalPages: Int, // The total number of pages available
    @SerializedName("totalElements") val totalElements: Int, // Total number of elements available
    @SerializedName("content") val content: List<Career>, // The list of video data
    @SerializedName("page") val page: Int, // Current page number
    @SerializedName("size") val size: Int, // Number of elements per page
    @SerializedName("last") val last: Boolean, // Whether this is the last page or not
)
