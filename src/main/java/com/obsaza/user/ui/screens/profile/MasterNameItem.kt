/*
 * Renders a master's name as text inside a row, showing an empty string when the name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

class MasterNameItem(private val label: Master) {
    @Composable
    fun RowScope.Content() {
        Text(label.masterName ?: "")
    }
}
