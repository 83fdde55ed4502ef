package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * Job description bar with no title, a black back arrow and the shared near-white background and
 * 10dp elevation.
 */
@Composable
internal fun JobDescTopBar(navController: NavHostController) {

    TopAppBar(
        title = {  },
        navigationIcon = {

            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Build",
                tint = Color.Black
            )

        },
        backgroundColor = Color(0xFFFFFCFD),
        elevation = 10.dp,
    )
}
