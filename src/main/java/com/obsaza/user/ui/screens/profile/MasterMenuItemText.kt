/*
 * Renders a master's name as menu item text inside a row, showing an empty string when the name is
 * null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

private class MasterMenuItemText(private val master: Master) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = master.masterName ?: "",
        )
    }
}
