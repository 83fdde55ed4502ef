/*
 * Builds Row content that shows a trade Master's masterName as Text, using empty text when the
 * name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

@Suppress("FunctionName")
internal fun TradeItemText(label: Master): @Composable() (RowScope.() -> Unit) = @Composable {
    Text(label.masterName ?: "")
}
