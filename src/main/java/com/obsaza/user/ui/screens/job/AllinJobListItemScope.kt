/*
 * Builds one row of the combined job list: a Surface whose whole area is clickable and whose
 * content is the job card. A tap goes to AllinJobListClick, which checks connectivity and picks
 * the description screen by posting type. AllinJobListItemContent draws the card. The connectivity
 * manager and context only reach the click handler, while the content receives the job, controller
 * and view models.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

@Composable
internal fun AllinJobListItem(
    job: AllinJob?,
    connectivityManager: ConnectivityManager,
    walkInJobViewModel: WalkInJobViewModel,
    navController: NavController,
    governmentJobViewModel: GovernmentJobViewModel,
    jobViewModel: JobViewModel,
    context: Context,
    allinJobViewModel: AllinJobViewModel
) {
        // A new AllinJobListClick is built each time this composable runs, so it always holds the
        // current job and view models.
        Surface(
            modifier = Modifier.clickable(onClick = AllinJobListClick(
                job = job,
                connectivityManager = connectivityManager,
                walkInJobViewModel = walkInJobViewModel,
                navController = navController,
                governmentJobViewModel = governmentJobViewModel,
                jobViewModel = jobViewModel,
                context = context
            )),
            content = { AllinJobListItemContent(
                job = job,
                navController = navController,
                allinJobViewModel = allinJobViewModel,
                governmentJobViewModel = governmentJobViewModel,
                walkInJobViewModel = walkInJobViewModel,
                jobViewModel = jobViewModel
            ) }
        )
    }
