/*
 * Supplies one composable lambda, built once and reused, that renders a black filled back-arrow
 * icon with a contentDescription for accessibility.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsCourseDescriptionTopBar {
  public val lambda1: @Composable() () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Build", tint = Color.Black)
  }
}
