/*
 * Draws one walk-in job row as a clickable Surface around WalkInJobItem. The click is a
 * WalkInJobItemClick built from this row's connectivity manager, view model, navigation controller
 * and context, so each tap checks the network before it selects the job and navigates.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.data.model.walkIn.WalkinJob
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

class WalkInJobListItem(
    private val connectivityManager: ConnectivityManager,
    private val jobViewModel: WalkInJobViewModel,
    private val navController: NavController,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        job: WalkinJob?
    ) {
        Surface(
            modifier = Modifier.clickable(
                onClick = WalkInJobItemClick(connectivityManager, job, jobViewModel, navController, context)
            ),
        ) {
            WalkInJobItem(
                job = job,
                navController = navController,
                jobViewModel = jobViewModel
            )
        }
    }
}
