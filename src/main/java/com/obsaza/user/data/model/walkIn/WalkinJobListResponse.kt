/*
 * Holds one page of WalkinJob results parsed by Gson, along with the total counts, the page index,
 * the page size and a flag for the last page.
 */
package com.obsaza.user.data.model.walkIn

import com.google.gson.annotations.SerializedName

data class WalkinJobListResponse(
    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("content")
    val content: List<WalkinJob>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("last")
    val last: Boolean
)
