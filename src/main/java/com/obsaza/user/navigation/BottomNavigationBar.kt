/*
 * Draws one tab per NavigationItems entry and keeps the highlighted tab in step with the
 * navigation back stack. The current route is read as state, so each navigation, including a back
 * press, recomposes the bar. A tap navigates to the tab's route, with the back stack trimmed to
 * the start destination.
 */
package com.obsaza.user.navigation

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * The tab bar under HomeNavGraph. The tabs are the routes its back handler returns to Home from.
 */
@Composable
fun BottomNavigationBar(navController: NavHostController) {
    // List order is the order of the tabs on screen.
    val items = listOf(
        NavigationItems.Home,
        NavigationItems.Jobs,
        NavigationItems.Video,
        NavigationItems.CandidateVideo,
        NavigationItems.Course,
        NavigationItems.GovernmentJobs
    )
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Null before the graph has a destination, in which case no tab is selected; tabs match by
    // exact route string.
    val currentRoute = navBackStackEntry?.destination?.route
    BottomNavigation(backgroundColor = Color.White) {
        items.forEach { item ->
            BottomNavigationItem(
                icon = { Icon(painterResource(id = item.icon), contentDescription = item.title) },
                label = { Text(text = stringResource(id = item.stringRes), fontSize = 9.sp, maxLines = 1) },
                selectedContentColor = Color(android.graphics.Color.parseColor("#3F7EFF")),
                unselectedContentColor = Color.Gray,
                alwaysShowLabel = true,
                selected = currentRoute == item.route,
                onClick = {
                    navController.navigate(item.route) {
                        // One entry per tab: going back from a tab leaves the start destination.
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        // Tapping the current tab does not stack a second copy of it.
                        launchSingleTop = true
                        // Brings back the state saved for that tab when it was popped.
                        restoreState = true
                    }
                }
            )
        }
    }
}
