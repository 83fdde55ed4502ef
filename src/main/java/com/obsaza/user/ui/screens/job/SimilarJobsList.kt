/*
 * Adds one clickable row per recommended similar job to a lazy list scope, drawing each row with
 * moreJobCompany. A click checks that the active network reports connected. If so, it passes the
 * job to jobViewModel.allJob and navigates to the job description screen. Otherwise it shows a
 * no-connection message.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.showMsg

internal class SimilarJobsList(
	private val jobViewModel: JobViewModel,
	private val connectivityManager: ConnectivityManager,
	private val navController: NavController,
	private val context: Context
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		// Copies the recommendations when the scope lambda runs, so the rows reflect the list as
		// it stood at that moment.
		val mutableCopy = jobViewModel.similarJobsRecommendationResponse.toMutableList()
		scope.itemsIndexed(mutableCopy) { _, job ->
			Surface(
				modifier = Modifier.clickable {
					// No active network gives null here, which counts as offline.
					val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
					if (job != null && isConnected) {
						jobViewModel.allJob(job)
						navController.navigate(NavigationItems.JobDescriptionScreen.route)
					} else {
						showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
					}
				}
			) {
				moreJobCompany(job)
			}
		}
	}
}
