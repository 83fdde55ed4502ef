/*
 * Every field is optional; all default to null except virtualPath, whose default is an empty
 * string.
 */
package com.obsaza.user.data.model.candiate

import java.util.UUID

data class CandidateVideoResponse(
    val liked: Int? = null,
    val disliked: Int? = null,
    val viewed: Int? = null,
    val shared: Int? = null,
    val id: UUID? = null,
    val candidate_id: UUID? = null,
    val virtualPath: String? = ""
)
