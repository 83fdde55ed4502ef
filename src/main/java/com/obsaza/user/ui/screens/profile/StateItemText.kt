/*
 * Renders one state option row as the label's master name, or an empty string when the label or
 * its name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class StateItemText(
  private val label: ActiveTradeList?,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(text = label?.masterName ?: "")
  }
}
