package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import kotlinx.coroutines.flow.Flow

// Collects the walk-in job paging flow into a lazy column and adds loading and error rows.
@Composable
fun WalkInJobList(
    jobList: Flow<PagingData<WalkinJob>>,
    navController: NavController,
    jobViewModel: WalkInJobViewModel
) {
    val context= LocalContext.current

    val cm: ConnectivityManager = LocalContext.current.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    var status by remember { mutableStateOf(0) }

    val lazyJobItems = jobList.collectAsLazyPagingItems()

    LazyColumn(modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))) {
        // The item may be null for a placeholder that has not loaded yet.
        items(lazyJobItems){ walkin ->
            WalkInJobItem(
                cm, jobViewModel, navController, context, walkin
            )
        }


        when {
            // Only the first matching branch adds a row, so a refresh state outranks an append
            // state and at most one status row follows the jobs.
            lazyJobItems.loadState.refresh is LoadState.Loading -> {
                item { LoadingView() }
            }

            // This is reached only while refresh is not loading, so the footer spinner shows for
            // next-page loads alone.
            lazyJobItems.loadState.append is LoadState.Loading -> {
                item { LoadingItem() }
            }

            lazyJobItems.loadState.refresh is LoadState.Error -> {
                // The cast matches the branch condition, which has already checked this type.
                val e = lazyJobItems.loadState.refresh as LoadState.Error
                item {
                    WalkInJobRefreshError(e, lazyJobItems)
                }
            }

            lazyJobItems.loadState.append is LoadState.Error -> {
                val e = lazyJobItems.loadState.append as LoadState.Error
                item {
                    WalkInJobAppendError(e, lazyJobItems)
                }
            }
        }
    }
}
