/*
 * Renders a row label showing the item's masterName, or an empty string when the item or its name
 * is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class StateNameLabel(private val label: ActiveTradeList?) {
    @Composable
    fun RowScope.Content() {
        Text(label?.masterName.orEmpty())
    }
}
