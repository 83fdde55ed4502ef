/*
 * Provides a shared back-arrow icon lambda, tinted black, that a settings top bar can read from a
 * module-internal singleton.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsSettingTopBarKt {
    /**
     * Because it is a var, any code in the module can replace this lambda, and every later read
     * gets the replacement instead.
     */
    @Suppress("ktlint:standard:function-naming")
    var `lambda-1`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Build",
                tint = Color.Black,
                modifier = Modifier
            )
        }
}
