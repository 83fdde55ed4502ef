/*
 * Draws the record button's face from the shared recordingStarted flag that RecordButtonClick
 * flips, so the icon and label follow the recording state on recomposition.
 */
package com.obsaza.user.ui.screens.profile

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

class RecordButtonIcon(
    private val recordingStarted: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // A red 72.dp icon shows stop while recording and record otherwise.
        Icon(
            painter = painterResource(
                id = if (recordingStarted.value) R.drawable.ic_stop
                else R.drawable.ic_record
            ),
            contentDescription = "",
            modifier = Modifier.size(72.dp),
            tint = Color.Red
        )
        // The label mirrors the icon: Stop while recording, Record when idle.
        Text(
            text = if (recordingStarted.value) "Stop" else "Record",
            color = Color.White,
        )
    }

}
