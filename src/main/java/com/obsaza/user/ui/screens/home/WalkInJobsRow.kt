/*
 * Supplies the body of a lazy list. Invoking an instance with a LazyListScope registers one item
 * per paged Job, and each item is drawn by a WalkInJobItemContent built from this row's stored
 * values.
 */
package com.obsaza.user.ui.screens.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.ui.state.items
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

internal class WalkInJobsRow(
    val lazyJobItems: LazyPagingItems<Job>,
    val connectivityManager: ConnectivityManager,
    val walkInJobViewModel: WalkInJobViewModel,
    val navController: NavController,
    val context: Context,
    val jobViewModel: JobViewModel,
    val governmentJobViewModel: GovernmentJobViewModel
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Uses the items extension imported from com.obsaza.user.ui.state. One
        // WalkInJobItemContent is created per invoke and used for every item; it receives every
        // constructor value except lazyJobItems.
        scope.items(
            items = lazyJobItems,
            itemContent = WalkInJobItemContent(
                connectivityManager,
                walkInJobViewModel,
                navController,
                context,
                jobViewModel,
                governmentJobViewModel,
            )
        )

    }

}
