/*
 * Shows the OtpAlert string resource as a centered subtitle.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obsaza.user.R

@Composable
fun OtpScreenSubtitle() {
    // The padding is uneven, 40dp at the start and 10dp at the end, so the text area is shifted
    // 30dp toward the end. The explicit fontSize and fontWeight replace the ones from subtitle2.
    Text(
        modifier = Modifier.padding(start = 40.dp, top = 20.dp, end = 10.dp, bottom = 20.dp),
        text = stringResource(R.string.OtpAlert),
        style = MaterialTheme.typography.subtitle2, fontSize = 15.sp, fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center
    )
}
