/*
 * Employer profile data whose id and employerType default to null, while every text field defaults
 * to an empty string but still accepts null.
 */
package com.obsaza.user.data.model.employer

import com.obsaza.user.data.model.master.Master

import java.util.UUID

data class Employer(
    val id: UUID? = null,
    val name: String? = "",
    val organizationName: String? = "",
    val address: String? = "",
    val description: String? = "",
    val logoVirtualPath: String? = "",
    val email: String? = "",
    val phoneNo: String? = "",
    val employerType: Master? = null
)
