package com.obsaza.user.data.model.career

/** What a career video's button does: callType "pdf" or "url" opens callNumber, "call" dials it. */
data class CareerActionButton(
    val callType: String? = null,
    val callNumber: String? = null
)
