/*
 * Renders the name of an education option as text inside a row.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

internal class EducationLabelContent(
    private val label: Master
) {
    @Composable
    fun Content(rowScope: RowScope) {
        // A null masterName is shown as an empty string.
        Text(label.masterName ?: "")
    }

}
