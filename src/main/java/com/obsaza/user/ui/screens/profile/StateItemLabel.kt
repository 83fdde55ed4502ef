/*
 * Draws one state entry as a single Text inside a Row, showing its masterName, or empty text when
 * the entry or its name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.profile.ActiveTradeList

class StateItemLabel(
    private val label: ActiveTradeList?
) {
    @Composable
    operator fun invoke(
        columnScope: RowScope
    ) {
        Text(
            text = label?.masterName ?: "",
        )
    }
}
