/*
 * Shows a Master's masterName as Text inside a row, or empty text when the name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

@Composable
internal fun RowScope.CurrentSalaryItemText(label: Master) {
    Text(
        label.masterName?: ""
    )
}
