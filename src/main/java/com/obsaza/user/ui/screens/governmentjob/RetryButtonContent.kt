/*
 * Supplies the inner content for a retry button: a single localized label in the theme's button
 * typography, shaped as a RowScope lambda so it can be passed as a Button's content.
 */
package com.obsaza.user.ui.screens.governmentjob

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obsaza.user.R

val retryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.Retry),
        style = MaterialTheme.typography.button
    )
}
