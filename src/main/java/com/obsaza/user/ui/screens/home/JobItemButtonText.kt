/*
 * Shows the caption for a job card's button: nothing for a null job, otherwise an apply or view
 * label.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.obsaza.user.R
import com.obsaza.user.data.model.job.Job

@Composable
fun RowScope.JobItemButtonText(job: Job?) {
    // A null job renders no Text at all, so the row stays empty.
    if (job != null) {
        // A null posting type id gets the apply label; any id, such as 119 for government jobs in
        // the click action, gets the view label.
        Text(
            text = if (job.jobPostingTypeId == null)
                stringResource(id = R.string.ApplyBtntext) else stringResource(id = R.string.View),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.caption,
        )
    }
}
