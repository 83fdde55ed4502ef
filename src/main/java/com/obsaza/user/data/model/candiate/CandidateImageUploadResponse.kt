package com.obsaza.user.data.model.candiate

/** The server's answer to an upload; message says how it went. */
data class CandidateImageUploadResponse(
    val message: String? = null
)
