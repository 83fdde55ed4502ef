/*
 * Shows the mobileNumberAlert string resource as a subtitle2-style text, overridden to 15sp and
 * weight W400.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obsaza.user.R

@Composable
fun PhoneAuthScreenSubtitle() {
    // Unlike OtpScreenSubtitle, the horizontal padding is even at 10dp and no textAlign is set, so
    // the text uses the default start alignment.
    Text(
        modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 20.dp),
        text = stringResource(R.string.mobileNumberAlert),
        style = MaterialTheme.typography.subtitle2, fontSize = 15.sp, fontWeight = FontWeight.W400
    )
}
