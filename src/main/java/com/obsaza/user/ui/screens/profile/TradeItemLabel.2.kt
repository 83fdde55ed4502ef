package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.obsaza.user.data.model.master.Master

/**
 * Renders one trade dropdown row; a null masterName shows as empty text.
 */
internal class TradeItemLabel(
    private val `$label`: Master,
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(`$this$DropdownMenuItem`: RowScope, `$composer`: Composer?, `$changed`: Int) {

                Text(text = `$label`.masterName ?: "")

    }
}
