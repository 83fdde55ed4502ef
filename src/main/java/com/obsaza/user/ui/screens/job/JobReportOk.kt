/*
 * Shows the localized Ok label as a tappable text. A tap clears the caller's showJobReport flag,
 * so the report closes.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obsaza.user.R

@Composable
fun JobReportOk(
    showJobReport: MutableState<Boolean>
) {
    Text(text = stringResource(R.string.Ok),
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .clickable {
                showJobReport.value = false
            }
    )
}
