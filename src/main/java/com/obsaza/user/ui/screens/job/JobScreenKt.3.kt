package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.obsaza.user.data.model.job.Job
import kotlinx.coroutines.flow.Flow

// Paged job list in a lazy column, followed by a row for the loading or error state of the refresh and append loads.
@Composable
fun JobList(jobList: Flow<PagingData<Job>>, navController: NavController,jobViewModel: JobViewModel) {
    val context = LocalContext.current
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val selectedIndex = remember { mutableStateOf(0) }
    val lazyJobItems = jobList.collectAsLazyPagingItems()

    LazyColumn(modifier = Modifier.background(
        Color(
            android.graphics.Color.parseColor(
                "#F6F6F6"
            )
        )
    )) {
        // Items come first, then at most one status row; refresh states are checked before append
        // states, so a refresh loading or error wins when both apply.
        items(lazyJobItems){
                jobListItem(connectivityManager,jobViewModel,navController, context, jobItem = it)
        }
        // Loading and error states
        if (lazyJobItems.loadState.refresh is LoadState.Loading) {
            item { JobListRefreshLoading() }
        } else if (lazyJobItems.loadState.append is LoadState.Loading) {
            item { JobListAppendLoading() }
        } else if (lazyJobItems.loadState.refresh is LoadState.Error) {
            // The explicit cast is needed because the compiler cannot smart-cast a property read
            // from another object, even after the check above.
            val e = lazyJobItems.loadState.refresh as LoadState.Error
            item {
                JobListRefreshError(e = e, lazyJobItems = lazyJobItems)
            }
        } else if (lazyJobItems.loadState.append is LoadState.Error) {
            // Cast again for the same reason; the append state is read a second time here.
            val e = lazyJobItems.loadState.append as LoadState.Error
            item {
                JobListAppendError(e = e, lazyJobItems = lazyJobItems)
            }
        }
    }
}
