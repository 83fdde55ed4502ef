/*
 * Shows the government jobs list when the device reports a connected active network, and an
 * offline message with a retry button otherwise. Connectivity is read from ConnectivityManager
 * when the screen composes. The retry button reads it again and, if connected, navigates to the
 * government jobs route instead of updating this screen in place. A screen_view analytics event is
 * logged once each time the screen enters composition.
 */
package com.obsaza.user.ui.screens.governmentjob

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obsaza.user.ui.screens.job.GovernmentJobList
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems

@Composable
fun GovernmentJobsScreen(
    navController: NavController,
    governmentJobViewModel: GovernmentJobViewModel
) {
    // context
    val context = LocalContext.current
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Declared as var so the retry handler can overwrite it. It is not Compose state, so
    // reassigning it never triggers recomposition and only feeds the check inside onClick.
    var activeNetwork = connectivityManager.activeNetworkInfo
    // Comparing with true makes a null active network (no network at all) count as disconnected,
    // the same as a network that exists but is not connected.
    val isConnected: Boolean = activeNetwork?.isConnected == true

    // firebase analytics
    LaunchedEffect(Unit) {
        val bundle = Bundle()
        bundle.putString("screen_name", "govt_job_screen")
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", bundle)
    }

    // This branch is chosen from the value read during composition. If the network changes while
    // the screen is shown, the screen does not switch branches by itself.
    if (isConnected) {
        Column(
            modifier = Modifier
                .padding(vertical = 70.dp)
                .background(Color(android.graphics.Color.parseColor("#F6F6F6"))),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list gets the view model's paging data, the view model itself and the nav
            // controller, so it can load pages and navigate from its items.
            GovernmentJobList(governmentJobViewModel.governmentJobPagingList, navController, governmentJobViewModel)
        }
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.WifiOff,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .height(60.dp)
                        .fillMaxWidth(),
                    tint = Color.Black
                )
                Text(
                    text = stringResource(R.string.Internet),
                    style = MaterialTheme.typography.h5,
                    modifier = Modifier.padding(top = 16.dp)
                )
                Text(
                    text = stringResource(R.string.checkInternet),
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.body1
                )
                // If the device is still offline, the click does nothing and the offline message
                // stays on screen.
                Button(
                    onClick = {
                        // re-check connectivity before opening the jobs list
                        activeNetwork = connectivityManager.activeNetworkInfo
                        if (activeNetwork?.isConnected == true)
                            navController.navigate(NavigationItems.GovernmentJobs.route)
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")),
                        contentColor = MaterialTheme.colors.onPrimary
                    ),
                    content = retryButtonContent
                )
            }
        }
    }
}
