/*
 * Displays an integer label as plain text inside a row.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class NumberLabelItem(private val label: Int) {
    @Composable
    fun RowScope.Content() {
        // For a label of 7 the text shown is "7".
        Text(if("$label" != "null") "$label" else "")
    }
}
