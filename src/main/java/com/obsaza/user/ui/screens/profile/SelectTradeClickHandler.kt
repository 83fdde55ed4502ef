/*
 * Handles a tap on a trade entry. When a network is connected and the entry's id is nonzero, it
 * writes the trade into the shared candidate state, sends an update through the candidate view
 * model, and moves to the next profile screen. The Ref holders and MutableState fields belong to
 * the caller, so anything written here, such as the response text or the copied candidate, is
 * visible to it. The next screen depends on response.element. With a known location, navigation
 * waits inside the coroutine for the update to return; without one, it happens straight away on
 * the calling thread.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.utils.showMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Implements Function0<Unit> so an instance can be passed wherever a no-argument click lambda is
 * expected.
 */
internal class SelectTradeClickHandler(
    private val connectivityManager: ConnectivityManager,
    private val item: Master,
    private val context: Context,
    private val candidate: MutableState<Candidate>,
    private val composableScope: CoroutineScope,
    private val response: Ref.ObjectRef<String>,
    private val candidateViewModel: CandidateViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val navController: NavHostController,
    private val locationFromPermission: MutableState<Location?>,
    private val candidateResponse: Ref.ObjectRef<Candidate?>,
    private val candidateLocal: Ref.ObjectRef<Candidate?>,
    private val currentLocation: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // activeNetworkInfo can be null when no network is active; that case and a disconnected
        // network both fall through to the toast and nothing else happens.
        val netInfo = connectivityManager.activeNetworkInfo
        if (netInfo != null && netInfo.isConnected) {
            val tradeSelected: Master
            // An id of 0 is not treated as a selection: it only logs, leaving state and navigation
            // untouched.
            if (item.id != 0) {
                tradeSelected = Master(
                    id = item.id,
                    masterName = item.masterName.toString()
                )
                // copy keeps every other candidate field and replaces just tradeId and trade, so
                // earlier edits to the candidate survive.
                candidate.value = candidate.value.copy(
                    tradeId = item.id,
                    trade = tradeSelected
                )

                val lotude = locationFromPermission.value
                if (lotude != null) {
                    println("hiiii")
                    // Coordinates are written into candidate.value before the launch, so the
                    // coroutine reads the updated latitude and longitude when it builds the
                    // request.
                    val lat = locationFromPermission.value?.latitude
                    val lon = locationFromPermission.value?.longitude
                    candidate.value = candidate.value.copy(longitude = lon)
                    candidate.value = candidate.value.copy(latitude = lat)
                    composableScope.launch {
                        coroutineScope {
                            // The update object carries only the id from the earlier response plus
                            // trade and coordinates; all other constructor parameters are omitted
                            // and take their defaults.
                            val candid = Candidate(
                                candidateResponse.element?.id,
                                tradeId = candidate.value.tradeId,
                                trade = candidate.value.trade,
                                latitude = candidate.value.latitude,
                                longitude = candidate.value.longitude
                            )
							val value = candidate.value
                            candidateViewModel.updateResult(
                                candidate = candid,
								candidateLocal = value
                            )
                            println(candidateLocal.element.toString() + " updateResult345")
                            // Read once the update above has returned, so the route follows its result.
                            response.element = candidateViewModel.candidateUpdate
                            if (response.element.isNotEmpty()) {
                                println(response.element + " response check")
                            }
                            navigateForResponse()
                        }
                    }
                } else {
                    println("hello")
                    composableScope.launch {
                        coroutineScope {
                            // Without a location the request omits coordinates, and this branch
                            // never assigns response.element.
                            val candid = Candidate(
                                candidateResponse.element?.id,
                                tradeId = candidate.value.tradeId,
                                trade = candidate.value.trade
                            )
                            candidateViewModel.updateResult(
                                candidate = candid,
								candidateLocal = candidate.value
                            )
                            println(candidateLocal.element.toString() + " candidateLocalcheck")
                        }
                    }
                }
                // A non-blank trade name causes a fixed value to be stored through the datastore
                // view model, independent of whether the update succeeds.
                if (candidate.value.trade?.masterName.isNullOrBlank().not()) {
                    dataStoreViewModel.storeRootTrade(value = "NotAllowed")
                }
                // Here navigation runs right after launch returns, so it can read the
                // response.element value from before this click rather than the result of the
                // update just launched.
                if (lotude == null) {
                    navigateForResponse()
                }
            } else {
                println("Selected trade ID is zero")
            }
        } else {
            showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
        }
    }

    /**
     * Route choice, for example: a response of "ok" sets currentLocation to true and opens the
     * basic-profile route, while an empty string opens the location route.
     */
    private fun navigateForResponse() {
        if (response.element.isNotEmpty()) {
            run {
                currentLocation.value = true
                navController.navigate(NavigationItems.SelectBasicProfile.route)
            }
        } else {
            run {
                navController.navigate(NavigationItems.SelectLocation.route)
            }
        }
    }
}
