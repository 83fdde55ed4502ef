/*
 * Wraps three fixed composable lambdas, each showing one Text whose content is read from a string
 * resource, in composableLambdaInstance once, so callers reuse the same instances rather than
 * building new ones.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.obsaza.user.R

// Shared composable lambda instances used by the settings screen.
object ComposableSingletonsSettingScreen {
    /**
     * The cast to the (Composer, Int) form lets callers invoke it directly with a Composer and an
     * Int.
     */
    internal val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(1069836316, false, ComposableSingletonsSettingScreen1) as (Composer, Int) -> Unit

    /**
     * This shows the same ReplaceResume title as lambda_1, so editing that one resource changes
     * both.
     */
    internal val lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(-1103378811, false, ComposableSingletonsSettingScreen2) as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(-1854927964, false, ComposableSingletonsSettingScreen3) as (Composer, Int) -> Unit
}

// The three dialog titles of EditScreen that capture nothing.
private val ComposableSingletonsSettingScreen1: @Composable () -> Unit = { Text(text = stringResource(R.string.ReplaceResume)) }
private val ComposableSingletonsSettingScreen2: @Composable () -> Unit = { Text(text = stringResource(R.string.ReplaceResume)) }
/**
 * Only this block reads Logout, so lambda_3 is the only one showing it.
 */
private val ComposableSingletonsSettingScreen3: @Composable () -> Unit = { Text(text = stringResource(R.string.Logout)) }
