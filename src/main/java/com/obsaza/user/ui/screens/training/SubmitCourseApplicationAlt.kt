/*
 * Sends the same kind of CourseApplication as submitCourseApplication, but marks a call request
 * instead of an application.
 */
package com.obsaza.user.ui.screens.training

import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

import java.util.UUID

internal suspend fun submitCourseApplicationAlt(
    courseViewModel: CourseViewModel,
    dataStoreViewModel: DataStoreViewModel,
    id: UUID,
) {
    // Here callCourse is "Y" while applyCourse and viewCourse stay null, so the record marks a
    // call rather than an apply.
    courseViewModel.createCourseApplication(
        CourseApplication(
            candidateId = dataStoreViewModel.getCandidateId(),
            courseId = id,
            applyCourse = null,
            callCourse = "Y",
            viewCourse = null,
        )
    )
}
