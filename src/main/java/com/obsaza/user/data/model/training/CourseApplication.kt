/*
 * Pairs a candidate id and course id with three strings, all nullable and defaulted.
 */
package com.obsaza.user.data.model.training

import java.util.UUID

data class CourseApplication(
    val candidateId: UUID? =null,
    val courseId: UUID? =null,
    val applyCourse : String? ="",
    val callCourse :String? ="",
    val viewCourse :String? ="",
)
