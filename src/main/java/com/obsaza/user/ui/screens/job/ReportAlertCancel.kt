/*
 * Renders the localized cancel label as a padded, tappable text that dismisses the report
 * confirmation by clearing showReportAlert. Unlike ReportAlertOk, it leaves the selected reason
 * and the entered text as they were.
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
fun ReportAlertCancel(
    showReportAlert: MutableState<Boolean>
) {
    Text(text = stringResource(R.string.cancel),
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .clickable { showReportAlert.value = false }
    )}
