/*
 * Renders one district option row as centred text, falling back to an empty string when the label
 * or its master name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class DistrictItemText(
  private val label: ActiveTradeList?,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(text = label?.masterName ?: "", textAlign = TextAlign.Center)
  }
}
