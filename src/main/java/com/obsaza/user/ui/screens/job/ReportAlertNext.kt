package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState

/**
 * Builds the callback for the step after choosing a reason; 0 in selectedReportId means none
 * chosen.
 */
fun reportAlertNext(
    showReportAlert: MutableState<Boolean>,
    showJobReport: MutableState<Boolean>,
    selectedReportId: MutableState<Int>
): () -> Unit {
    return {
        // With a reason selected, ask for confirmation; otherwise show the job report notice
        if (selectedReportId.value != 0)
            showReportAlert.value = true
        else
            showJobReport.value = true
    }
}
