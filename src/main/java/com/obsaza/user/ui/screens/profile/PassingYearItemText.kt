/*
 * Renders one passing-year option row, showing the item's year as plain decimal text through
 * Compose Text.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class PassingYearItemText(
  private val getPassingYear: Int,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    Text(if (getPassingYear.toString() != "null") getPassingYear.toString() else "")
  }
}
