package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the settings screen.
object `ComposableSingletons$SettingScreenKt` {
    /**
     * Each integer key must stay unique among these lambdas; false makes the lambda untracked, so
     * one shared instance serves every recomposition.
     */
    internal val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(1069836316, false, ComposableSingletonsSettingScreen1) as (Composer, Int) -> Unit

    internal val lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(-1103378811, false, ComposableSingletonsSettingScreen2) as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(-1854927964, false, ComposableSingletonsSettingScreen3) as (Composer, Int) -> Unit
}
