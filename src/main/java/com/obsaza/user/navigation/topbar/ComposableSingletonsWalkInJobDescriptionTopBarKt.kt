/*
 * Provides one shared composable lambda that draws a black back-arrow icon whose content
 * description is the literal text Build.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$WalkInJobDescriptionTopBarKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "Build", tint = Color.Black)
    }
}
