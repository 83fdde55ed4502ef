/*
 * Holds the two icons of a profile top bar, a back arrow and a settings gear, as parameterless
 * composable lambdas in one singleton. Both parse the same hex tint on each composition, and
 * neither reads any state, so they can be placed in any order.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ProfileTopBarContent {
    @Suppress("ktlint:standard:function-naming")
    val backArrow: @Composable () -> Unit =
        @Composable {
            // Padding sits outside the size, so the arrow gets a 40.dp by 30.dp box with a 10.dp
            // end gap, 50.dp wide in all.
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(0.dp, 0.dp, 10.dp, 0.dp)
                        .height(30.dp)
                        .width(40.dp),
                tint = Color(android.graphics.Color.parseColor("#3F7EFF"))
            )
        }

    @Suppress("ktlint:standard:function-naming")
    val settingsIcon: @Composable () -> Unit =
        @Composable {
            // Unlike the arrow, the gear has no padding and gets a 50.dp by 35.dp box, so it
            // stands 5.dp taller than the arrow.
            Icon(
                Icons.Outlined.Settings,
                contentDescription = null,
                modifier =
                    Modifier
                        .height(35.dp)
                        .width(50.dp),
                tint = Color(android.graphics.Color.parseColor("#3F7EFF"))
            )
        }
}
