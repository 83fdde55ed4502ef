/*
 * Shows the walk-in jobs screen by logging a Firebase Analytics screen-view event and then laying
 * out the paged walk-in job list. The event is logged once when the screen enters composition. The
 * list gets its paging data and view model from WalkInJobViewModel, and the NavController is
 * passed down to it.
 */
package com.obsaza.user.ui.screens.walkIn

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obsaza.user.ui.screens.job.WalkInJobList
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel

@Composable
fun WalkInJobsScreen(
    navController: NavController,
    jobViewModel: JobViewModel,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    walkInJobViewModel: WalkInJobViewModel
) {
    val context = LocalContext.current

    // Keyed on Unit, so the event fires once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, " Walk_InJob_screen")
        // The event name is the screen-name string with "_view" appended, leading space included.
        FirebaseAnalytics.getInstance(context).logEvent(" Walk_InJob_screen" + "_view", bundle)
    }

    // Padding comes before background in the modifier chain, so the grey fill covers only the
    // inner area and the 70 dp bands above and below stay unpainted.
    Column(
        modifier = Modifier
            .padding(vertical = 70.dp)
            .background(
                Color(
                    android.graphics.Color.parseColor("#F6F6F6")
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WalkInJobList(walkInJobViewModel.walkInJobPagingList, navController, walkInJobViewModel)
    }


}
