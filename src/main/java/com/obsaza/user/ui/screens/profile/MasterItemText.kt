/*
 * Renders one Master option row as its master name, or an empty string when that name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

internal class MasterItemText(
  private val label: Master,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(text = label.masterName ?: "")
  }
}
