/*
 * Holds one nullable flag for whether a job has been applied to, with false as its default.
 */
package com.obsaza.user.data.model.job

data class JobAppliedStatus(
    val appliedJob: Boolean? = false
)
