package com.obsaza.user.data.model.candiate

import java.util.UUID

/** The server's answer to a profile update. */
data class CandidateUpdateProfileResponse(
    val message: String? = null,
    val candidateId: UUID? = null
)
