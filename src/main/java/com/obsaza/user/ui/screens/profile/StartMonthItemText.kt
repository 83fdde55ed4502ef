/*
 * Builds Row content that shows a month label as Text, using empty text when the label is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal fun StartMonthItemText(label: String?): @Composable() (RowScope.() -> Unit) = @Composable {
    Text(label.orEmpty())
}
