package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class StartYearItemLabel(
    private val `$label`: Int,
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(`$this$DropdownMenuItem`: RowScope, `$composer`: Composer?, `$changed`: Int) {

                // An Int label always prints as digits, so 2019 shows as the text 2019.
                Text(text = if (`$label`.toString() != "null") `$label`.toString() else "")

    }
}
