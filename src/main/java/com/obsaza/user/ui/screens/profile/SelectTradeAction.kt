/*
 * Two click handlers for picking a trade. SelectTradeAction stores the chosen trade on the
 * candidate state, closes the trade dialog and clears the search query.
 * OnboardingSelectTradeAction also stores the trade, but only for a nonzero id, and sends an
 * update through CandidateViewModel. It adds the permission location to the candidate when one
 * exists. It then navigates to the basic profile screen or the location screen, depending on
 * whether the update text in responseRef is empty. It always finishes by calling the setters for
 * the dialog flag and the search query.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master
import android.content.Context
import android.location.Location
import androidx.navigation.NavHostController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.utils.showMsg
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Changes only the three states it holds, with no network call and no navigation.
 */
internal class SelectTradeAction(
    private val candidate: MutableState<Candidate>,
    private val label: Master,
    private val showCustomDialogForTrade: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        candidate.value = candidate.value.copy(
            tradeId = label.id,
            trade = Master(label.id, label.masterName.toString())
        )
        showCustomDialogForTrade.value = false
        // Clearing searchQuery here means the next trade search starts from an empty query.
        searchQuery.value = ""
    }
}

/**
 * The Ref.ObjectRef holders let this handler read and write variables owned by its caller, so
 * values written to them remain visible after invoke returns.
 */
internal class OnboardingSelectTradeAction(
    private val master: Master,
    private val candidateState: MutableState<Candidate>,
    private val context: Context,
    private val composableScope: CoroutineScope,
    private val responseRef: Ref.ObjectRef<String>,
    private val candidateViewModel: CandidateViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val navController: NavHostController,
    private val locationFromPermissionState: MutableState<Location?>,
    private val candidateResponseRef: Ref.ObjectRef<Candidate?>,
    private val currentLocationState: MutableState<Boolean>,
    private val showCustomDialogForTradeState: MutableState<Boolean>,
    private val searchQueryState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // An id of 0 counts as no selection: the candidate is left unchanged and only the two
        // setters at the end run.
        if (master.id != 0) {
            candidateState.value = candidateState.value.copy(
                tradeId = (master.id),
                trade = Master(id = (master.id), masterName = (master.masterName.toString()))
            )
            // This records whether a location existed at click time, and the navigation check
            // below reuses the flag instead of querying again.
            val usesPermissionLocation = getLocationFromPermission(locationFromPermissionState) != null
            if (usesPermissionLocation) {
                showMsg(
                    context,
                    "locationFromPermission"
                )
                // Longitude and latitude are copied in two separate state writes, and each write
                // calls getLocationFromPermission again.
                candidateState.value = candidateState.value.copy(longitude = (getLocationFromPermission(locationFromPermissionState)?.longitude))
                candidateState.value = candidateState.value.copy(latitude = (getLocationFromPermission(locationFromPermissionState)?.latitude))
                // The update runs asynchronously in composableScope, and coroutineScope waits for
                // any work started inside it before the job ends.
                composableScope.launch {
                    coroutineScope {
                        val candidate = Candidate(
                            id = candidateResponseRef.element?.id,
                            tradeId = (candidateState.value.tradeId),
                            trade = candidateState.value.trade,
                            latitude = (candidateState.value.latitude),
                            longitude = (candidateState.value.longitude)
                        )

                        // The return value of updateResult is only logged; the outcome is read
                        // from candidateViewModel.candidateUpdate afterwards.
                        val response = candidateViewModel.updateResult(candidate, candidateState.value)
                        println("$response updateResult")
                        responseRef.element = candidateViewModel.candidateUpdate
                        // Nonempty update text leads to SelectBasicProfile and empty text leads to
                        // SelectLocation. For example, a five-character reply has length 5 > 0, so
                        // the basic profile screen opens.
                        if (responseRef.element.length > 0) {
                            println("${responseRef.element} response check")
                            setCurrentLocation(currentLocationState, true)
                            navController.navigate(NavigationItems.SelectBasicProfile.route)
                        } else if (responseRef.element.length == 0) {
                            navController.navigate(NavigationItems.SelectLocation.route)
                        }
                    }
                }
            } else {

                composableScope.launch {
                    coroutineScope {
                        // Without a permission location, the payload has no coordinates and the
                        // result of the call is neither logged nor stored.
                        val candidate = Candidate(
                            id = candidateResponseRef.element?.id,
                            tradeId = (candidateState.value.tradeId),
                            trade = candidateState.value.trade
                        )
                        candidateViewModel.updateResult(candidate, candidateState.value)
                    }
                }

            }

            // A trade built from a null masterName holds the text "null", which is not blank, so
            // the flag is still stored.
            if (!candidateState.value.trade?.masterName.isNullOrBlank()) {
                dataStoreViewModel.storeRootTrade("NotAllowed")
            }

            // On the path without a permission location, responseRef is read as earlier calls left
            // it, because the update launched above never writes it.
            if (usesPermissionLocation) {
                // With a permission location, navigation runs once the launched update completes.
            } else if (responseRef.element.length > 0) {
                setCurrentLocation(currentLocationState, true)
                navController.navigate(NavigationItems.SelectBasicProfile.route)
            } else if (responseRef.element.length == 0) {
                navController.navigate(NavigationItems.SelectLocation.route)
            }
        } else {
            println("Selected trade ID is zero")
        }
        // Both setters run on every path, including a zero id, and may run before a launched
        // update finishes.
        setShowCustomDialogForTrade(showCustomDialogForTradeState, false)
        setSearchQuery(searchQueryState, "")
    }
}
