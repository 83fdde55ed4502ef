/*
 * Shows a nullable month label as row text, falling back to an empty string for null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class MonthLabelItem(private val label: String?) {
    @Composable
    fun RowScope.Content() {
        Text(label ?: "")
    }
}
