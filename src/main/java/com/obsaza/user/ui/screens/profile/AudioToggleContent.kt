/*
 * Draws the audio toggle's mic icon and label from the shared audio flag that AudioToggleClick
 * flips. Reading the flag's value during composition makes this content recompose after each flip.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obsaza.user.R

class AudioToggleContent(
    private val audioEnabled: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // The icon switches between the mic-on and mic-off drawables depending on whether audio is
        // enabled.
        Icon(
            painter = painterResource(
                id = if (audioEnabled.value) R.drawable.ic_mic_on else R.drawable.ic_mic_off
            ),
            contentDescription = "",
            modifier = Modifier.size(44.dp),
            tint = Color.White
        )
        // The 50.dp top padding is larger than the icon's 44.dp size.
        Text(
            text = "Audio",
            modifier = Modifier.padding(top = 50.dp),
            color = Color.White
        )
    }

}
