/*
 * Renders a year as menu item text inside a row, so 2024 shows as "2024".
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class YearMenuItemText(private val label: Int) {
    @Composable
    fun RowScope.Content() {
        Text(text = if (label.toString() != "null") label.toString() else "")
    }
}
