/*
 * Renders a 70 dp app bar with no shadow, titled My Applications, whose arrow sends the user to
 * the Home route. The arrow calls navigate instead of popping, so Home is pushed as a new
 * back-stack entry and the screen left behind stays beneath it; pressing system back from Home
 * returns here.
 */
package com.obsaza.user.navigation.topbar

import android.graphics.Color.parseColor
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

@Composable
fun MyAppliedJobTopBar(navController: NavController) {
    val context = LocalContext.current
    // The arrow goes in navigationIcon, so the bar places it at the start, ahead of the title
    // slot. The background is a fixed light grey and contentColor is black, and the icon is also
    // tinted black explicitly.
    TopAppBar(
        title = {
            Text(
                text = "My Applications",
                textAlign = TextAlign.Center,
                fontSize = 22.sp
            )
        },
        modifier = Modifier
            .height(70.dp),
        navigationIcon = {
            IconButton(
                onClick = {
                    navController.navigate(NavigationItems.Home.route)
                },
                content = {
                    Icon(
                        imageVector = Icons.Rounded.ArrowBack,
                        contentDescription = "back button",
                        tint = Color.Black,
                    )
                }
            )
        },

        backgroundColor = Color(parseColor("#F6F6F6")),
        elevation = 0.dp,
        contentColor = Color.Black,
    )
}
