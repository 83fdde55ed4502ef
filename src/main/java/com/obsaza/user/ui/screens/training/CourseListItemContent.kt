/*
 * Composes one course row as a clickable surface. Tapping it passes the course to the view model
 * and then opens the description screen, the same steps CourseItemClickAction performs.
 */
package com.obsaza.user.ui.screens.training

import androidx.compose.foundation.clickable
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.navigation.NavigationItems

@Composable
internal fun courseListItem(
    course: Course?,
    courseViewModel: CourseViewModel,
    navController: NavController
) {
            Surface(
                modifier = Modifier.clickable {
                    // A null course gives the tap no effect; otherwise the view model is updated
                    // before navigation starts.
                    if (course != null) {
                        courseViewModel.allCourse(course)
                        navController.navigate(route = NavigationItems.CourseDescriptionScreen.route)
                    }
                }
            ) {
                CourseItem(course!!, navController, courseViewModel)
            }
}
