/*
 * Composable row content that shows the Master's name as text, or an empty string when the name is
 * null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

internal class AddExperienceScreenLambda19_3_2(
  private val label: Master,
) {
  @Composable
  public operator fun RowScope.invoke() {
      Text(
          text = label.masterName ?: ""
      )
  }
}
