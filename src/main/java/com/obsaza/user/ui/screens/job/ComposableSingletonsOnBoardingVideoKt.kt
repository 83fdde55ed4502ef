package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Keeps each row lambda in one shared instance, so callers reuse it rather than allocate a new one
 * per composition.
 */
@Suppress("ObjectPropertyName", "ClassName")
object ComposableSingletonsOnBoardingVideoKt {
    // Contents of the onboarding buttons: before the last video (1) and on it (2).
    internal var lambda_1: @Composable RowScope.() -> Unit = {}

    internal var lambda_2: @Composable RowScope.() -> Unit = {}
}
