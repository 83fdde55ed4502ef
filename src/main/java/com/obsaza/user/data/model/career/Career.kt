/*
 * Describes one career entry; only createdAt has no default, so callers must always pass it,
 * though it may be null.
 */
package com.obsaza.user.data.model.career

import java.util.Date
import java.util.UUID

data class Career(
    val id: UUID? = null,
    val title: String? = "",
    val videoVirtualPath: String? = "",
    val description: String? = "",
    val createdAt: Date?,
    val category: String? = null,
    val previewText: String? = null,
    val actionButton: CareerActionButton? = null
)
