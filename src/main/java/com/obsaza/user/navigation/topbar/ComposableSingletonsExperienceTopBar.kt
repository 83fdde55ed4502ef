/*
 * Keeps one top-level composable lambda rendering a black back-arrow icon, built once so each
 * reference receives the same lambda instance.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val experienceTopBarLambda1: @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack,
        contentDescription = "Build",
        tint = Color.Black
    )
}
