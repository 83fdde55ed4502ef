/*
 * Composable row content that shows the nullable label as text, or an empty string when it is
 * null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class AddExperienceScreenLambda26_6_1_2(
  private val label: String?,
) {
  @Composable
  public operator fun RowScope.invoke() {
      Text(
          text = label ?: "",
      )
  }
}
