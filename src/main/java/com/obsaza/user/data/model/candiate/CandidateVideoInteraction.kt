/*
 * Reports an interaction with a candidate video. Every field defaults to null, and shared is a
 * count rather than a flag.
 */
package com.obsaza.user.data.model.candiate

import java.util.UUID

data class CandidateVideoInteraction(
    val candidateId: UUID? = null,
    val candidateVideoId: UUID? = null,
    val viewed: Boolean? = null,
    val liked: Boolean? = null,
    val disliked: Boolean? = null,
    val shared: Int? = null,
)
