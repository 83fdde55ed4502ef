/*
 * Renders one start-month option in a dropdown menu item as plain text taken directly from the
 * label.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class StartMonthItemLabel(
    private val `$label`: String,
) {
    @Composable
    operator fun invoke(`$this$DropdownMenuItem`: RowScope) {

                Text(text = `$label` ?: "")

    }
}
