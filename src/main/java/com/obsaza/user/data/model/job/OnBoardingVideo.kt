/*
 * Holds one video entry's UUID, title, video path and thumbnail path, each nullable and null by
 * default.
 */
package com.obsaza.user.data.model.job

import java.util.UUID

data class OnBoardingVideo(
    val id: UUID? = null,
    val title: String? = null,
    val videoVirtualPath: String? = null,
    val thumbnailPath: String? = null
)
