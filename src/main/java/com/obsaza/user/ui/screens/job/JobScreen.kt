package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems

/**
 * Offline placeholder. It draws only while no connected active network is found, and that check
 * runs when the function composes, not on later network changes.
 */
@Composable
fun NoInternetScreen(navController: NavController) {
    var isConnected by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Read once per composition. Nothing here observes connectivity, so the screen stays as drawn
    // until something recomposes it or the button is pressed.
    val network = connectivityManager.activeNetworkInfo

    // A null network counts as offline, as does one that is present but not connected. When
    // online, this composes nothing at all, leaving a blank screen.
    if (!(network != null && network.isConnected)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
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
                    modifier = Modifier
                        .padding(top = 16.dp),
                    style = MaterialTheme.typography.h5
                )
                Text(
                    text = stringResource(R.string.checkInternet),
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.body1
                )
                Button(
                    onClick = {
                        // Check internet connection and navigate to the Jobs screen if connected
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnected) {
                            // Reached only when the click-time check finds a connected network,
                            // not the value read at composition. Otherwise the press does nothing
                            // and shows no feedback.
                            navController.navigate(NavigationItems.Jobs.route)
                        }
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")),
                        contentColor = MaterialTheme.colors.onPrimary
                    )
                ) {
                    Text(text = stringResource(R.string.tryAgain))
                }
            }
        }
    }
}
