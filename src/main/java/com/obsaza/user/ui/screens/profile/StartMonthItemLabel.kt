package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Renders one start month row with the label text as given.
 */
internal class StartMonthItemLabel(
    private val `$label`: String,
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(`$this$DropdownMenuItem`: RowScope, `$composer`: Composer?, `$changed`: Int) {

                Text(text = `$label` ?: "")

    }
}
