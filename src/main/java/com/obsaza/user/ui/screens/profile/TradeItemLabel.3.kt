package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.obsaza.user.data.model.master.Master

/**
 * Row label for a trade. A null name renders as empty text.
 */
private class TradeItemLabel(private val master: Master) {
    @Composable
    operator fun RowScope.invoke() {
        Text(master.masterName ?: "")
    }
}
