/*
 * Renders a row label for a non-null Master, showing its masterName or an empty string when the
 * name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

internal class MasterNameLabel(private val label: Master) {
    @Composable
    fun RowScope.Content() {
        Text(label.masterName.orEmpty())
    }
}
