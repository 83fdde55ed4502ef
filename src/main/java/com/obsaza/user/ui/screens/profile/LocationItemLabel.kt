/*
 * Renders one location option inside a dropdown menu item as its master name, showing an empty
 * string when the name is null.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obsaza.user.data.model.master.Master

internal class LocationItemLabel(
    private val `$label`: Master,
) {
    @Composable
    operator fun invoke(`$this$DropdownMenuItem`: RowScope) {

                Text(text = `$label`.masterName ?: "")

    }
}
