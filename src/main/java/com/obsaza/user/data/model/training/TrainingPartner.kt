/*
 * Holds a partner's id, names, logo path, address and description, each nullable and defaulted.
 */
package com.obsaza.user.data.model.training

import java.util.UUID

data class TrainingPartner(
    val id: UUID? = null,
    val name: String? = "",
    val organizationName: String? = "",
    val logoVirtualPath: String? = "",
    val address: String? = "",
    val description: String? = ""
)
