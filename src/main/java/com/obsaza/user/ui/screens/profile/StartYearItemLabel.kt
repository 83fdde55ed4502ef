/*
 * Renders one start-year option in a dropdown menu item, displaying the integer label as its
 * decimal text, for example 2019.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class StartYearItemLabel(
    private val `$label`: Int,
) {
    @Composable
    operator fun invoke(`$this$DropdownMenuItem`: RowScope) {

                Text(text = if (`$label`.toString() != "null") `$label`.toString() else "")

    }
}
