/*
 * Renders an optional month label as row text, showing an empty string when the label is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class ExperienceMonthLabelContent(
    private val label: String?,
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = label ?: "",
        )
    }
}
