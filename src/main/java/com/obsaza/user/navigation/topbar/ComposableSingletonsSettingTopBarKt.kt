/*
 * Holds one shared composable lambda that draws nothing when invoked.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.runtime.Composable

object `ComposableSingletons$SettingTopBarKt` {
    internal val lambda_1: @Composable () -> Unit = {}
}
