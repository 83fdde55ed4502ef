/*
 * Draws the Job at the given index inside a clickable Surface, with its content supplied by
 * moreJobCompany. A click reads the active network state. When connected, it passes the job to
 * jobViewModel.allJob (first null, then the item) and navigates to the job description route.
 * Otherwise it shows a message with Toast.LENGTH_LONG.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.showMsg

@Composable
internal fun MoreJobsItemContent(
	items: List<Job>,
	connectivityManager: ConnectivityManager,
	jobViewModel: JobViewModel,
	navController: NavController,
	context: Context,
	index: Int
) {
		val item = items[index]
		Surface(
			modifier = Modifier
				.clickable {
					// A null activeNetworkInfo, meaning no active network, counts as offline.
					val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
					if (item != null && isConnected) {
						jobViewModel.allJob(null)
						jobViewModel.allJob(item)
						navController.navigate(NavigationItems.JobDescriptionScreen.route)
					} else {
						showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
					}
				}

		) {
			moreJobCompany(item)
		}
	}
