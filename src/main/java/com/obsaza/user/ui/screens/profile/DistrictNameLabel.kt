/*
 * Renders a centred row label with the item's masterName, falling back to an empty string when the
 * item or its name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.obsaza.user.data.model.profile.ActiveTradeList

internal class DistrictNameLabel(private val label: ActiveTradeList?) {
    @Composable
    fun RowScope.Content() {
        Text(label?.masterName.orEmpty(), textAlign = TextAlign.Center)
    }
}
