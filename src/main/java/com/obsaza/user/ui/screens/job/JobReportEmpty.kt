/*
 * Draws a padded, clickable text element whose tap sets showJobReport to false. This dismisses the
 * job report through the shared state passed in rather than through a callback.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun JobReportEmpty(
    showJobReport: MutableState<Boolean>
) {
    Text(text = "",
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .clickable {
                showJobReport.value = false
            })
}
