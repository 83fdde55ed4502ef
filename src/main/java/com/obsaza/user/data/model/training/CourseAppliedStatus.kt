/*
 * Wraps a single nullable applied flag whose constructor default is false.
 */
package com.obsaza.user.data.model.training

data class CourseAppliedStatus(
    val appliedCourse: Boolean? = false
)
