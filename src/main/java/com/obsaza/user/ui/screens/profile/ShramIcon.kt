package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obsaza.user.R

/**
 * The app's logo as a small icon.
 */
@Composable
fun ShramIcon() {
    Image(painter = painterResource(id = R.drawable.shraminlogo), contentDescription = null)
}
