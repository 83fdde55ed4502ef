/*
 * Renders an integer label as a Text in a row, using its decimal string, with empty text as
 * fallback.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class EditEducationLabelText(
    private val label: Int
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = if (label.toString() != "null") label.toString() else "")
    }
}
