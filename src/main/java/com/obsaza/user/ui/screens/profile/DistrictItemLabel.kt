/*
 * Draws one district entry as a single centered Text inside a Row, with empty text when the entry
 * or its masterName is null. The RowScope argument is not read.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.obsaza.user.data.model.profile.ActiveTradeList

class DistrictItemLabel(
    private val label: ActiveTradeList?
) {
    @Composable
    operator fun invoke(
        columnScope: RowScope
    ) {
        Text(
            text = label?.masterName ?: "",
            textAlign = TextAlign.Center
        )
    }
}
