/*
 * Carries whether the user may be asked for an app review, defaulting to false.
 */
package com.obsaza.user.data.model.job

data class AppReviewStatus(
    val appReviewEligibility: Boolean? = false
)
