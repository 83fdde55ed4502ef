/*
 * Records a course application for the candidate id held by DataStoreViewModel, and is called from
 * a coroutine in CourseApplyAction.
 */
package com.obsaza.user.ui.screens.training

import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

import java.util.UUID

internal suspend fun submitCourseApplication(
    courseViewModel: CourseViewModel,
    dataStoreViewModel: DataStoreViewModel,
    id: UUID,
) {
    // Only applyCourse is "Y" here, while callCourse and viewCourse stay null.
    courseViewModel.createCourseApplication(
        CourseApplication(
            candidateId = dataStoreViewModel.getCandidateId(),
            courseId = id,
            applyCourse = "Y",
            callCourse = null,
            viewCourse = null,
        )
    )
}
