/*
 * Shows the record control's icon and caption, and the single recordingStarted flag switches both
 * between record and stop. Like the gallery control, it emits an Icon and a Text side by side and
 * leaves their arrangement to the caller.
 */
package com.obsaza.user.ui.screens.candidate

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obsaza.user.R

@Composable
fun recordIcon(recordingStarted: Boolean) {
            Icon(
                painter = painterResource(id = if (recordingStarted) R.drawable.ic_stop else R.drawable.ic_record),
                contentDescription = "",
                modifier = Modifier.size(72.dp),
                tint = Color.Red,
            )
            Text(text = if (recordingStarted) "Stop" else "Record", color = Color.White)
}
