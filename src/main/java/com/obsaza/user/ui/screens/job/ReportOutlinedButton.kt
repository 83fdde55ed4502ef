/*
 * Draws an outlined "Report Abuse" button with an icon and text in one teal color. Its three state
 * holders come from the caller and are passed on unchanged on each click. The click calls
 * reportAlertNext, which returns a function, and then runs that function at once.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Report
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

@Composable
fun ReportOutlinedButton(
    selectedReportId: MutableState<Int>,
    showReportAlert: MutableState<Boolean>,
    showJobReport: MutableState<Boolean>
) {
    OutlinedButton(
        onClick = remember(selectedReportId, showReportAlert, showJobReport) {
            {
                // The trailing () runs the returned function at click time rather than during
                // composition. Note the argument order differs from this function's parameters.
                reportAlertNext(showReportAlert, showJobReport, selectedReportId)()
            }
        },
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 15.dp),
        border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#1F7A8C")))
    ) {
        Row(modifier = Modifier.padding(6.dp)) {
            Icon(imageVector = Icons.Default.Report, contentDescription = null, tint = Color(android.graphics.Color.parseColor("#1F7A8C")))
            // Equal 50dp spacers before and after the label keep it centered between the icon and
            // the button's end.
            Spacer(modifier = Modifier.width(50.dp))
            Text("Report Abuse", fontFamily = FontFamily.Serif, color = Color(android.graphics.Color.parseColor("#1F7A8C")))
            Spacer(modifier = Modifier.width(50.dp))
        }
    }
}
