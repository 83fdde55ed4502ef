/*
 * Renders the walk-in jobs section as a heading above a horizontally scrolling strip. Calling the
 * instance draws the heading text, then a LazyRow whose item-building lambda is a WalkInJobsRow.
 * That row gets all seven values this class holds: the paging items, connectivity manager,
 * navigation controller, context and three view models. Each of them is passed on unchanged.
 */
package com.obsaza.user.ui.screens.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

internal class WalkInJobsItem(
    val lazyJobItems: LazyPagingItems<Job>,
    val connectivityManager: ConnectivityManager,
    val walkInJobViewModel: WalkInJobViewModel,
    val navController: NavController,
    val context: Context,
    val jobViewModel: JobViewModel,
    val governmentJobViewModel: GovernmentJobViewModel

) {
    /**
     * The operator invoke lets an instance be called like a composable lambda from a lazy list
     * item scope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The heading colour comes from android.graphics.Color.parseColor, which turns the hex
        // string into an ARGB int that is then wrapped in a Compose Color; an unparsable string
        // would throw IllegalArgumentException during composition.
        Text(
            text = "Walk-In Jobs",
            modifier = Modifier.padding(start = 10.dp),
            style = MaterialTheme.typography.subtitle2,
            fontSize = 21.sp,
            fontWeight = FontWeight.W400,
            color = Color(android.graphics.Color.parseColor("#2258d4"))
        )
        // The strip is fixed at 200dp high. Its content expects a LazyListScope receiver lambda,
        // which WalkInJobsRow satisfies by implementing Function1<LazyListScope, Unit>.
        LazyRow(
            modifier = Modifier
                .height(200.dp)
                .background(Color(android.graphics.Color.parseColor("#F6F6F6"))),
            content = WalkInJobsRow(
                lazyJobItems,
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
