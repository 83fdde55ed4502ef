/*
 * Draws the default Material phone icon at 30dp, tinted with a fixed blue parsed from a hex
 * string.
 */
package com.obsaza.user.ui.screens.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoginScreenPhoneIcon() {
    // The padding comes before size, so the icon takes 9 + 30 + 9 = 48dp of width and 30dp of
    // height. A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        modifier = Modifier
            .padding(horizontal = 9.dp, vertical = 0.dp)
            .size(30.dp),
        imageVector = Icons.Default.Phone, contentDescription = null,
        tint = Color(android.graphics.Color.parseColor("#2970FF"))
    )

}
