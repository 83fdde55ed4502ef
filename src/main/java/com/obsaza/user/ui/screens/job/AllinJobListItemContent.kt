/*
 * Wraps AllinJobItem as the content of a clickable job row, passing through the job, the
 * navigation controller and the four view models unchanged. A null job is forwarded as is.
 * Connectivity and context are not needed here, since the tap handling lives on the surrounding
 * row.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

@Suppress("FunctionName")
@Composable
internal fun AllinJobListItemContent(
    job: AllinJob?,
    navController: NavController,
    allinJobViewModel: AllinJobViewModel,
    governmentJobViewModel: GovernmentJobViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    jobViewModel: JobViewModel
) {
        AllinJobItem(
            job = job,
            navController = navController,
            allinJobViewModel = allinJobViewModel,
            governmentJobViewModel = governmentJobViewModel,
            walkInJobViewModel = walkInJobViewModel,
            jobViewModel = jobViewModel
        )
    }
