/*
 * Stores two reusable composable lambdas, a black back-arrow icon and a blue share icon, each
 * created once and handed out as the same instance.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCandidateVideoProfileTopBar {
  public val lambda1: @Composable() () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Build", tint = Color.Black)
  }
  public val lambda2: @Composable() () -> Unit = @Composable {
    // A fixed 40 by 30 dp box with 10 dp end padding sets the share icon's size and spacing, and
    // the null contentDescription marks it as decorative for accessibility services.
    Icon(modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp).height(30.dp).width(40.dp), imageVector = Icons.Default.Share, contentDescription = null, tint = Color(0XFF3F7EFF))
  }
}
