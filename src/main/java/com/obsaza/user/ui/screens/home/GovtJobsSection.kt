/*
 * Adds a "Govt Jobs" block to a vertical lazy list as a single item: a blue header above a 200dp
 * horizontal row fed by paged jobs. Each job is drawn by the content that GovPagingItem builds
 * from the same connectivity manager, view models, navigation controller and context. That content
 * is called with the row's item scope and the job, which may be null while its page is not loaded
 * yet. After the jobs, the row adds at most one status cell, chosen from the paging load states,
 * so loading and failure feedback appear at the row's end.
 */
package com.obsaza.user.ui.screens.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.ui.state.items
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import com.obsaza.user.ui.state.ErrorItem
import com.obsaza.user.ui.state.LoadingItem

fun LazyListScope.GovtJobsSection(
    lazyJobItems: LazyPagingItems<Job>,
    connectivityManager: ConnectivityManager,
    governmentJobViewModel: GovernmentJobViewModel,
    navController: NavController,
    context: Context,
    jobViewModel: JobViewModel,
    walkInJobViewModel: WalkInJobViewModel
) {
    // The header and the row share one outer item, so they scroll vertically as a unit while the
    // row also scrolls horizontally on its own.
    item {
        // Header
        Text(
            text = "Govt Jobs",
            modifier = Modifier.padding(start = 10.dp),
            color = Color(android.graphics.Color.parseColor("#2258d4")),
            fontSize = 21.sp,
            fontWeight = FontWeight.W400,
            style = MaterialTheme.typography.subtitle2
        )

        // LazyRow for job listings
        LazyRow(
            modifier = Modifier
                .height(200.dp)
                .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
        ) {
            items(lazyJobItems, itemContent = { GovPagingItem(
                connectivityManager,
                governmentJobViewModel,
                navController,
                context,
                jobViewModel,
                walkInJobViewModel
            ).invoke(this, it) })

            // The branches are tested in order and only the first match adds a cell, so while a
            // refresh is loading no error cell is shown, even if an earlier append failed.
            when {
                lazyJobItems.loadState.refresh is LoadState.Loading -> {
                    item { LoadingItem() }
                }

                lazyJobItems.loadState.append is LoadState.Loading -> {
                    item { LoadingItem() }
                }

                // A failed refresh means the first page is missing, so its error cell fills the
                // row's viewport; the text falls back to the exception's toString when it has no
                // localized message.
                lazyJobItems.loadState.refresh is LoadState.Error -> {
                    val e = lazyJobItems.loadState.refresh as LoadState.Error
                    item {
                        ErrorItem(
                            message = e.error.localizedMessage ?: e.error.toString(),
                            modifier = Modifier.fillParentMaxSize(),
                            onClickRetry = { lazyJobItems.retry() })
                    }
                }

                // An append failure keeps the jobs already loaded and adds a smaller error cell
                // after them, and retry() tries the failed load again.
                lazyJobItems.loadState.append is LoadState.Error -> {
                    val e = lazyJobItems.loadState.append as LoadState.Error
                    item {
                        ErrorItem(
                            message = e.error.localizedMessage ?: e.error.toString(),
                            onClickRetry = { lazyJobItems.retry() })
                    }
                }
            }
        }
    }
}
