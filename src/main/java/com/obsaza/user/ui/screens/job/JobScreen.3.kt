package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import kotlinx.coroutines.flow.Flow

// Paged list of all job types, followed by a loading or error row for the current load state.
@Composable
fun AllinJobList(
    allTypeJobList: Flow<PagingData<AllinJob>>,
    navController: NavController,
    allinJobViewModel: AllinJobViewModel,
    governmentJobViewModel: GovernmentJobViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    jobViewModel: JobViewModel
) {
    val context = LocalContext.current
    // Looked up once per composition and passed to every row.
    val manager =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val retry = remember { mutableStateOf(0) }
    val items = allTypeJobList.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        // job is null for a placeholder whose page has not loaded yet.
        items(items) { job ->
            AllinJobListItem(job, manager, walkInJobViewModel, navController, governmentJobViewModel, jobViewModel,context,allinJobViewModel)
        }

        when {
            // Only the first matching case adds a footer row, so a running refresh hides any
            // append progress or error, and loading states take priority over errors.
            items.loadState.refresh is LoadState.Loading -> {
                item { RefreshLoadingItem() }
            }
            items.loadState.append is LoadState.Loading -> {
                item { AppendLoadingItem() }
            }
            items.loadState.refresh is LoadState.Error -> {
                // Kotlin will not smart-cast this property read, so it is cast again here; the
                // cast holds because the state was just tested.
                val e = items.loadState.refresh as LoadState.Error
                item { RefreshErrorItem(error = e, items = items) }
            }
            items.loadState.append is LoadState.Error -> {
                val e = items.loadState.append as LoadState.Error
                item { AppendErrorItem(error = e, items = items) }
            }
        }
    }
}
