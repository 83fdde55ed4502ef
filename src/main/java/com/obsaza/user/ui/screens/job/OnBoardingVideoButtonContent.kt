package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.obsaza.user.R

/**
 * Keeps each row lambda in one shared instance, so callers reuse it rather than allocate a new one
 * per composition.
 */
@Suppress("ObjectPropertyName", "ClassName")
object OnBoardingVideoButtonContent {
    // Contents of the onboarding buttons: before the last video (nextLabel) and on it (continueLabel).
    internal var nextLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.Next), color = Color(android.graphics.Color.parseColor("#3F7EFF"))) }

    internal var continueLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.Continue)) }
}
