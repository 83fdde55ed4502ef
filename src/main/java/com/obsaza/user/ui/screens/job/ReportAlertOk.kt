/*
 * Renders the Ok action of the report confirmation. A tap passes the view model, the candidate and
 * job ids, the chosen reason and the text to reportAlertRequest. It then clears the form and
 * closes both the alert and the dialog. The request runs in the caller's coroutine scope, so it
 * can continue after this handler returns.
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
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Composable
fun ReportAlertOk(
    composableScope: CoroutineScope,
    openDialog: MutableState<Boolean>,
    showReportAlert: MutableState<Boolean>,
    jobViewModel: JobViewModel,
    candidateId: UUID,
    jobId: UUID,
    selectedReportId: MutableState<Int>,
    text: MutableState<String>
) {
    Text(text = stringResource(R.string.Ok),
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .clickable {
                // The request is launched in composableScope; the resets below run without waiting
                // for it to finish. UNDISPATCHED makes it read the reason and text before they do.
                composableScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    // coroutineScope suspends until every child coroutine started inside it
                    // finishes, so the launched job completes only after the whole request is
                    // done.
                    coroutineScope {
                        reportAlertRequest(
                            jobViewModel,
                            candidateId,
                            jobId,
                            selectedReportId,
                            text
                        )
                    }
                }
                // An empty text and reason 0 return the form to its starting state; 0 is the value
                // reportAlertNext treats as no reason selected.
                text.value = ""
                selectedReportId.value = 0
                openDialog.value = false
                showReportAlert.value = false
            }
    )
}
