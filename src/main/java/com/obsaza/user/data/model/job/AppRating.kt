/*
 * Holds a candidate's app rating, written feedback and a not-now flag.
 */
package com.obsaza.user.data.model.job

import java.util.UUID

data class AppRating (
    val candidateId: UUID? = null,
    val rating: String? = null,
    val feedback: String? = null,
    val notNow: Boolean? = false
)
