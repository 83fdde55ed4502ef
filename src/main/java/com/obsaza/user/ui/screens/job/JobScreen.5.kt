package com.obsaza.user.ui.screens.job

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.data.model.government.GovernmentJob
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import kotlinx.coroutines.flow.Flow

@Composable
fun GovernmentJobList(
    governmentJobList: Flow<PagingData<GovernmentJob>>,
    navController: NavController,
    governmentJobViewModel: GovernmentJobViewModel
) {
    val lazyGovernmentJobItems = governmentJobList.collectAsLazyPagingItems()

    LazyColumn(modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))) {
        // Paging hands each row as nullable; governmentJob is null for a placeholder whose page
        // has not loaded yet.
        items(lazyGovernmentJobItems) { governmentJob ->
            GovernmentJobItem(governmentJob, governmentJobViewModel, navController)

        }
        when {
            // Branches are tried in order and only the first match adds a row, so a first-load
            // spinner hides any append state, and an error row appears only when nothing is
            // loading.
            lazyGovernmentJobItems.loadState.refresh is LoadState.Loading -> {
                item { LoadingView() }
            }

            lazyGovernmentJobItems.loadState.append is LoadState.Loading -> {
                item { LoadingItem() }
            }

            lazyGovernmentJobItems.loadState.refresh is LoadState.Error -> {
                // The explicit cast is needed because loadState is read through a getter and
                // cannot be smart-cast; the branch condition above ensures it succeeds.
                val e = lazyGovernmentJobItems.loadState.refresh as LoadState.Error
                item {
                    GovernmentJobRefreshError(e, lazyGovernmentJobItems)
                }
            }

            lazyGovernmentJobItems.loadState.append is LoadState.Error -> {
                // Same cast as for refresh, backed by the append check on this branch.
                val e = lazyGovernmentJobItems.loadState.append as LoadState.Error
                item {
                    GovernmentJobAppendError(e, lazyGovernmentJobItems)
                }
            }
        }
    }

}

@Composable
fun JobsScreen(
    navController: NavController,
    jobViewModel: JobViewModel,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    governmentJobViewModel:GovernmentJobViewModel,
    allinJobViewModel:AllinJobViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    // Track screen view
    val context = LocalContext.current
    // Keyed on Unit, the event is logged once each time this screen enters composition, not on
    // every recomposition.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        val bundle = Bundle()
        bundle.putString("screen_name", "job_screen")
        FirebaseAnalytics.getInstance(context).logEvent("job_screen_view", bundle)
    }



    Column(
        modifier = Modifier
            .padding(vertical = 70.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6"))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        JobCategory(
            navController = navController,
            profileViewModel = profileViewModel,
            candidateViewModel = candidateViewModel,
            jobViewModel = jobViewModel,
            walkInJobViewModel = walkInJobViewModel,
            governmentJobViewModel = governmentJobViewModel,
            allinJobViewModel = allinJobViewModel,
            dataStoreViewModel = dataStoreViewModel
        )

    }
}
