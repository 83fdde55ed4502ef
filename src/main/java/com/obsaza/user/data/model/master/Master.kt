package com.obsaza.user.data.model.master

/**
 * One row of a master list (trade, education, location, salary, ...), told apart by masterTypeId.
 * Stored in Room's `master` table and embedded with a prefix in the candidate tables; masterUrl is
 * the icon of an active trade and is not stored.
 */
data class Master @JvmOverloads constructor(
    val id: Int = 0,
    val masterName: String? = null,
    val masterTypeId: Int? = null,
    val slug: String? = null,
    val logoVirtualPath: String? = null,
    val logoPhysicalPath: String? = null,
    val masterUrl: String? = null
)
