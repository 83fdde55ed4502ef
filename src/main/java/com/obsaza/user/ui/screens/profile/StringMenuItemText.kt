/*
 * Renders an optional string as menu item text inside a row, using an empty string for null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class StringMenuItemText(private val label: String?) {
    @Composable
    fun RowScope.Content() {
        Text(text = label ?: "")
    }
}
