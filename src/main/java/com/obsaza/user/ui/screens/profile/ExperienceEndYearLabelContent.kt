/*
 * Renders an experience end year as the text of a row-scoped composable, built from the single
 * year the class holds.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class ExperienceEndYearLabelContent(
    private val year: Int,
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = if (year.toString() == "null") "" else "$year",
        )
    }
}
