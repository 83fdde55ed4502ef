/*
 * Lazy list content that renders the view model's more-jobs recommendations. On each invocation it
 * copies moreJobsRecommendationResponse into a list and adds one item per entry.
 * MoreJobsItemContent draws each item and receives the whole list, the item's index and the shared
 * connectivity, navigation and context objects.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job

internal class JobDetailMoreJobsRow(private val jobViewModel: JobViewModel, private val connectivityManager: ConnectivityManager, private val navController: NavController, private val context: Context) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Snapshot copy of the recommendations for the row
        val listMore: List<Job> = jobViewModel.moreJobsRecommendationResponse.map { it }
        // An empty recommendation list adds no items to the row.
        lazyListScope.itemsIndexed(listMore) { index, response ->
            MoreJobsItemContent(listMore, connectivityManager, jobViewModel, navController, context, index)
        }
    }

}
