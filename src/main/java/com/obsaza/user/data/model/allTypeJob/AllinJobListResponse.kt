/*
 * Describes one page of AllinJob results; Gson fills each field from the JSON key named in its
 * SerializedName annotation, alongside paging counts and a last flag.
 */
package com.obsaza.user.data.model.allTypeJob

import com.google.gson.annotations.SerializedName

data class AllinJobListResponse(
    @SerializedName("totalPages")
    val totalPages: Int,

    @SerializedName("totalElements")
    val totalElements: Int,

    @SerializedName("content")
    val content: List<AllinJob>,

    @SerializedName("page")
    val page: Int,

    @SerializedName("size")
    val size: Int,
    @SerializedName("last")
    val last: Boolean
)
