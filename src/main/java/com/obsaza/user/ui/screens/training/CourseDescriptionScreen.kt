package com.obsaza.user.ui.screens.training

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

// Shows the selected course, logs the screen view and records a skipped application for it.
@Composable
fun CourseDescriptionScreen(
    courseViewModel: CourseViewModel,
    candidateViewModel: CandidateViewModel,
    navController: NavController,
    model: DataStoreViewModel = hiltViewModel(),
) {
    val jobID = courseViewModel.courses?.id
    val candidate = candidateViewModel.candidateEntityLocalData

    val context = LocalContext.current
    // Keyed on Unit, so the view event and user id are sent once per entry into composition, not
    // on recomposition, using the jobID read at that first composition.
    LaunchedEffect(Unit) {
        val candidateData = candidateViewModel.candidateLocalResponse
        val bundle = Bundle().apply {
            // With no course selected this logs the text "null" instead of leaving the key out.
            putString("course_id", jobID.toString())
        }
        FirebaseAnalytics.getInstance(context).logEvent("course_description_screen_view", bundle)
        // The analytics user id is set only if local candidate data is already loaded.
        if (candidateData != null) {
            FirebaseAnalytics.getInstance(context).setUserId(candidateData.id.toString())
        }
    }


    // Without a course id nothing is recorded or shown.
    if (jobID != null) {
        courseViewModel.createCourseApplication(
            CourseApplication(
                model.candidateId,
                jobID,
                null,
                null,
                "Y"
            )
        )
        courseDetail(courseViewModel, jobID)
        CourseApplyButton(courseViewModel, courseViewModel.courses?.id, candidateViewModel, navController)
    }
}
