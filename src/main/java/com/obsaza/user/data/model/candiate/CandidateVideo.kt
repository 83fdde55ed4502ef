/*
 * Describes one candidate video: its path, thumbnail, owner ids, creation time, interaction counts
 * and approval flag.
 */
package com.obsaza.user.data.model.candiate

import java.util.Date
import java.util.UUID

/**
 * The paging fields sit on each video rather than on a wrapper.
 */
data class CandidateVideo(
    val id: UUID? = null,
    val virtualPath: String? = "",
    val total_page: Int?,
    val total_row: Int?,
    val last_page: Boolean?,
    val created_at: Date?,
    val candidate_id: UUID? = null,
    val userId: UUID? = null,
    val videoThumbnailUrl: String,
    val viewed: Int,
    val liked: Int,
    val shared: Int,
    val disliked: Int,
    val approve: Boolean
)
