/*
 * A no-argument function object for tapping a course: it passes the course to the view model, then
 * opens the course description screen.
 */
package com.obsaza.user.ui.screens.training

import androidx.navigation.NavController
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.navigation.NavigationItems

internal class CourseItemClickAction(
    private val course: Course?,
    private val courseViewModel: CourseViewModel,
    private val navController: NavController
) : () -> Unit {
        override fun invoke() {
            // A null course makes the tap do nothing.
            if (course != null) {
                courseViewModel.allCourse(course)
                navController.navigate(route = NavigationItems.CourseDescriptionScreen.route)
            }
        }
    }
