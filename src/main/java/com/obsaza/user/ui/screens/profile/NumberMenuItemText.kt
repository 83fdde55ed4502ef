/*
 * Renders an integer as decimal menu item text inside a row, so 7 shows as "7".
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class NumberMenuItemText(private val label: Int) {
    @Composable
    fun RowScope.Content() {
        Text(text = if (label.toString() != "null") label.toString() else "")
    }
}
