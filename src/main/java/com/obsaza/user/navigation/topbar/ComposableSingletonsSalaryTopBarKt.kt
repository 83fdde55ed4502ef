/*
 * Provides one shared composable lambda that draws the filled back-arrow icon tinted black; it
 * lives in a singleton object, so every read returns the same instance.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsSalaryTopBarKt {
    @Suppress("ktlint:standard:function-naming")
    val lambda1: @Composable () -> Unit =
        @Composable {
            // No modifier is passed, so the icon keeps Material's default 24.dp size.
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = "Build",tint = Color.Black
            )
        }
}
