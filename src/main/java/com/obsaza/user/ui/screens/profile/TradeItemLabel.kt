/*
 * Draws one trade Master as a single Text inside a Row. The label itself is non-null, so only a
 * null masterName falls back to empty text.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

class TradeItemLabel(
    private val label: Master
) {
    @Composable
    operator fun invoke(
        columnScope: RowScope
    ) {
        Text(
            text = label.masterName ?: "",
        )
    }
}
