package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

/**
 * Analytics events of the trade screen: the event name with one string parameter.
 */
object FirebaseEventLogger {
    fun logOlogToolMenuEvent(context: Context, event: String, value: String) =
        FirebaseAnalytics.getInstance(context).logEvent(event, Bundle().apply { putString("value", value) })

    fun logOlogTradeEvent(context: Context, event: String, type: String) =
        FirebaseAnalytics.getInstance(context).logEvent(event, Bundle().apply { putString("type", type) })
}

/**
 * Remote image (a trade icon) loaded by Coil.
 */
@Composable
fun Img(imageUrl: String?, contentDescription: String, modifier: Modifier) {
    AsyncImage(model = imageUrl, contentDescription = contentDescription, modifier = modifier)
}

fun isInternetAvailable(connectivityManager: ConnectivityManager): Boolean {
    val netInfo = connectivityManager.activeNetworkInfo
    return netInfo != null && netInfo.isConnected
}

fun openInternetSetting(context: Context) {
    context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * After a trade pick: a named trade marks the root trade as chosen and leads to the basic profile,
 * otherwise to location selection. Returns the candidate fetched last.
 */
fun CandidateViewModel.handleScreen(
    trade: String,
    navController: NavHostController,
    dataStoreViewModel: DataStoreViewModel,
    candidateViewModel: CandidateViewModel
): Candidate? {
    if (trade.isNotBlank()) {
        dataStoreViewModel.storeRootTrade("NotAllowed")
        navController.navigate(NavigationItems.SelectBasicProfile.route)
    } else {
        navController.navigate(NavigationItems.SelectLocation.route)
    }
    return candidateViewModel.candidateResponse
}
