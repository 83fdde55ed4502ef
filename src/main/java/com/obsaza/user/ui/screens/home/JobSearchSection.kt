/*
 * Draws the home screen's job section: a heading, then a fixed-height horizontal row filled from
 * paged job data. The LazyRow content lambda hands its LazyListScope to LazyJobListItems, which
 * adds one cell per paged entry. The view models, NavController, Context and ConnectivityManager
 * are only passed down; nothing in this class reads them.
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

internal class JobSearchSection(
    private val lazyJobItems: LazyPagingItems<Job>,
    private val connectivityManager: ConnectivityManager,
    private val jobViewModel: JobViewModel,
    private val navController: NavController,
    private val context: Context,
    private val governmentJobViewModel: GovernmentJobViewModel,
    private val walkInJobViewModel: WalkInJobViewModel,
) {
    @Composable
    fun invoke(lazyScope: LazyItemScope) {
        Text(
            "Jobs",
            modifier = Modifier.padding(start = 10.dp),
            color = Color(android.graphics.Color.parseColor("#2258d4")),
            fontSize = 21.sp,
            fontWeight = FontWeight.W400,
            style = MaterialTheme.typography.subtitle2
        )

        // Inside content, this is the LazyListScope that LazyJobListItems.invoke needs as its
        // argument.
        LazyRow(modifier = Modifier
            .height(200.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6"))),
            content = {
               LazyJobListItems(
                   lazyJobItems,
                   connectivityManager,
                   jobViewModel,
                   navController,
                   context,
                   governmentJobViewModel,
                   walkInJobViewModel
               ).invoke(this)
            })
    }
}
