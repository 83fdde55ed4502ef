/*
 * Builds a callback that hides the job report by clearing showJobReport.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.MutableState

fun closeJobReport(
    showJobReport: MutableState<Boolean>
): () -> Unit {
    return {
        showJobReport.value = false
    }
}
