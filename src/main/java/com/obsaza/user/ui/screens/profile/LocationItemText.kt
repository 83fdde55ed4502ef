/*
 * Shows a Master's masterName as Text in a Row, or empty text when the name is null, either as a
 * lambda or as a RowScope extension.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

@Suppress("FunctionName")
internal fun LocationItemText(label: Master): @Composable() (RowScope.() -> Unit) = @Composable {
    Text(label.masterName ?: "")
}

@Composable
internal fun RowScope.LocationItemText(label: Master) {
    Text(
        label.masterName?: ""
    )
}
