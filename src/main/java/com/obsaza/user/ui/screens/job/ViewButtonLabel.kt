/*
 * Supplies a RowScope content lambda, the receiver type that Material Button content slots use,
 * which renders the View string resource as a label.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obsaza.user.R

/**
 * The explicit fontSize and fontWeight override the values taken from the caption style.
 */
@Suppress("FunctionName")
internal fun viewButtonLabel(): @Composable() RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.View),
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.caption
    )
}
