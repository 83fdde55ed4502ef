package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/**
 * Help screen bar with an empty 18sp title, a black back arrow and no actions, on the same
 * near-white background and 10dp elevation as the other bars.
 */
@Composable
internal fun HelpTopBar(navController: NavHostController) {
    TopAppBar(
        title = { Text(text = "", fontSize = 18.sp) },
        navigationIcon = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Build", tint = Color.Black) },
        actions = {},
        backgroundColor = Color(0xFFFFFCFD),
        elevation = 10.dp,
    )
}
