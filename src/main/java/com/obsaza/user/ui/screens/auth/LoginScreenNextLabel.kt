/*
 * Renders the Next string resource as a caption-style label overridden to semi-bold 17sp. Being a
 * RowScope extension, it can only be called with a Row-like receiver.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obsaza.user.R

@Composable
fun RowScope.LoginScreenNextLabel() {
    Text(
        text = stringResource(R.string.Next),
        style = MaterialTheme.typography.caption, fontWeight = FontWeight.SemiBold, fontSize = 17.sp
    )
}
