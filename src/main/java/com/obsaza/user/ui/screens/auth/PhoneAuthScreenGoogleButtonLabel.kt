/*
 * Fills a row with a 30dp Google sign-in image followed by a Sign in with Google label. As a
 * RowScope extension it runs inside a Row, which places the two side by side.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obsaza.user.R

@Composable
fun RowScope.PhoneAuthScreenGoogleButtonLabel() {
    // Height and width are both 30dp, so the image is square. Accessibility services announce it
    // as "Login".
    Image(
        painter = painterResource(R.drawable.googlesignin), contentDescription = "Login",
        modifier = Modifier
            .height(30.dp)
            .width(30.dp)
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
    )
    // The 6dp padding on every side separates the label from the image.
    Text(
        text = "Sign in with Google",
        modifier = Modifier.padding(6.dp)
    )
}
