/*
 * Fills a LazyListScope with one JobPagingItem per entry of the paged job list. Because it
 * implements (LazyListScope) -> Unit, it can serve as a lazy list's content. Entries come from a
 * project items extension that takes LazyPagingItems. The job given to each cell is nullable, and
 * JobPagingItem accepts that.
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

internal class LazyJobListItems(
    private val lazyJobItems: LazyPagingItems<Job>,
    private val connectivityManager: ConnectivityManager,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val context: Context,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val walkInJobViewModel: WalkInJobViewModel,
) : (LazyListScope) -> Unit
{
    override fun invoke(lazyScope: LazyListScope) {
        // Inside the item lambda, this is the LazyItemScope that is passed on to
        // JobPagingItem.invoke.
        lazyScope.items(lazyJobItems){ job->
            JobPagingItem(
                connectivityManager,
                jobViewModel,
                navController,
                context,
                governmentJobViewModel,
                walkInJobViewModel
            ).invoke(this,job)
        }
    }
}
