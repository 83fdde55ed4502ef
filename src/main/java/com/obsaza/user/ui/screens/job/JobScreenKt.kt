package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel

// Row of category cards (all, private, government, walk-in) with their selection state,
// followed by the job list for the chosen category.
@Composable
fun JobCategory(
    navController: NavController,
    profileViewModel: ProfileViewModel = hiltViewModel(),
    candidateViewModel: CandidateViewModel = hiltViewModel(),
    jobViewModel: JobViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    governmentJobViewModel: GovernmentJobViewModel,
    allinJobViewModel: AllinJobViewModel,
    dataStoreViewModel: DataStoreViewModel
) {

    // This is a read-only delegate that nothing here changes. It stays true for this composition,
    // so the private branch below always takes the cached pager.
    val cachedJobs by remember {
        mutableStateOf(true)
    }

    val jobSelection = remember {
        mutableStateOf<String?>(null)
    }

    val allJob = remember {
        mutableStateOf(true)
    }

    val privateJob = remember {
        mutableStateOf(false)
    }

    val governmentJob = remember {
        mutableStateOf(false)
    }

    val walkInJob = remember {
        mutableStateOf(false)
    }

    // true until the user picks a category; while set, the stored category is restored
    val checkAllJob = remember {
        mutableStateOf(true)
    }

    // Each handler stores the choice first, then clears checkAllJob so the restore block stops
    // overriding these flags. It then sets exactly one flag true, keeping the four flags mutually
    // exclusive.
    val allJobHandleClick = {
        dataStoreViewModel.storeAllTypeJobSlider("All")
        checkAllJob.value = false
        allJob.value = true
        privateJob.value = false
        governmentJob.value = false
        walkInJob.value = false
        jobViewModel.setAllJobScreen("All Job")
    }

    val privateJobHandleClick = {
        dataStoreViewModel.storeAllTypeJobSlider("Private")
        checkAllJob.value = false
        privateJob.value = true
        governmentJob.value = false
        walkInJob.value = false
        allJob.value = false
        jobViewModel.setAllJobScreen("Private")
    }

    val governmentJobHandleClick = {
        dataStoreViewModel.storeAllTypeJobSlider("Govt")
        checkAllJob.value = false
        governmentJob.value = true
        allJob.value = false
        privateJob.value = false
        walkInJob.value = false
        jobViewModel.setAllJobScreen("Govt")
    }

    val walkInJobHandleClick = {
        dataStoreViewModel.storeAllTypeJobSlider("WalkIn")
        checkAllJob.value = false
        walkInJob.value = true
        allJob.value = false
        privateJob.value = false
        governmentJob.value = false
        jobViewModel.setAllJobScreen("WalkIn")
    }

    // This restore block runs on every recomposition until a card is tapped, re-deriving the flags
    // from the stored slider value. "All", null, the text "null" and "" all select All. A value
    // matching none of the four leaves the flags unchanged, which is All from their initial state.
    if (checkAllJob.value) {
        if (dataStoreViewModel.allTypeJobSlider.equals(
                "All"
            ) || dataStoreViewModel.allTypeJobSlider.equals(
                "null"
            ) || dataStoreViewModel.allTypeJobSlider == null || dataStoreViewModel.allTypeJobSlider.equals(
                ""
            )
        ) {
            // This restores the All selection on screen entry when nothing else was stored.
            jobViewModel.setAllJobScreen("All Jobs")
            allJob.value = true
            privateJob.value = false
            governmentJob.value = false
            walkInJob.value = false
        }

        if (dataStoreViewModel.allTypeJobSlider.equals("Private")) {
            privateJob.value = true
            governmentJob.value = false
            walkInJob.value = false
            allJob.value = false
        }

        if (dataStoreViewModel.allTypeJobSlider.equals("Govt")) {
            governmentJob.value = true
            allJob.value = false
            privateJob.value = false
            walkInJob.value = false
        }

        if (dataStoreViewModel.allTypeJobSlider.equals("WalkIn")) {
            walkInJob.value = true
            allJob.value = false
            privateJob.value = false
            governmentJob.value = false
        }
    }

    val scope = rememberCoroutineScope()

    // get internet services
    val manager =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val context = LocalContext.current

    // These calls sit in the composable body, so they run again on every recomposition, not once
    // per screen visit.
    jobViewModel.getTradeList()
    jobViewModel.getTradeListResponse()
    jobViewModel.getwalkinJobList()

    Column(
        modifier = Modifier.padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The cards need more width than many phones give. Three unselected cards take 85dp each
        // (75 + 10 horizontal padding) and one selected card takes 90dp, so 255 + 90 = 345dp, plus
        // 10dp of column padding. Horizontal scrolling keeps the last card reachable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // The selected card is filled, 80dp square, with a no-op click, so tapping the current
            // category stores nothing. An unselected card is 75dp, outlined in the same colour,
            // with an extra 5dp vertical padding: 75 + 2 × 5 = 85dp tall against the selected
            // 80dp.
            if (privateJob.value) {
                Card(
                    modifier = Modifier
                        .clickable { }
                        .padding(horizontal = 5.dp)
                        .width(80.dp)
                        .height(80.dp),
                    shape = RoundedCornerShape(50.dp),
                    backgroundColor = Color(AndroidColor.parseColor("#1F7A8C")),
                    elevation = 6.dp,
                ) {
                }

            } else {
                Card(
                    modifier = Modifier
                        .clickable { privateJobHandleClick() }
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .width(75.dp)
                        .height(75.dp),
                    shape = RoundedCornerShape(50.dp),
                    border = BorderStroke(
                        2.dp, Color(AndroidColor.parseColor("#1F7A8C")),
                    ),
                    elevation = 6.dp,
                ) {
                }
            }

            // A 90dp radius on a 75–80dp card still renders as a circle, because Compose scales
            // oversized corners down to fit. The result looks the same as the 50dp radius used by
            // the other cards.
            if (walkInJob.value) {
                Card(
                    modifier = Modifier
                        .clickable { }
                        .padding(horizontal = 5.dp)
                        .width(80.dp)
                        .height(80.dp),
                    shape = RoundedCornerShape(90.dp),

                    backgroundColor = Color(AndroidColor.parseColor("#034078")),
                    elevation = 6.dp,
                ) {
                }
            } else {
                Card(
                    modifier = Modifier
                        .clickable { walkInJobHandleClick() }
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .width(75.dp)
                        .height(75.dp),
                    shape = RoundedCornerShape(90.dp),
                    border = BorderStroke(
                        2.dp, Color(AndroidColor.parseColor("#034078")),
                    ),
                    elevation = 6.dp,
                ) {
                }
            }

            if (governmentJob.value) {
                Card(
                    modifier = Modifier
                        .clickable { }
                        .padding(horizontal = 5.dp)
                        .width(80.dp)
                        .height(80.dp),
                    shape = RoundedCornerShape(50.dp),
                    backgroundColor = Color(AndroidColor.parseColor("#38A78A")),
                    elevation = 6.dp,
                ) {
                }
            } else {
                Card(
                    modifier = Modifier
                        .clickable { governmentJobHandleClick() }
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .width(75.dp)
                        .height(75.dp),
                    shape = RoundedCornerShape(50.dp),
                    border = BorderStroke(
                        2.dp, Color(AndroidColor.parseColor("#38A78A")),
                    ),
                    elevation = 6.dp,
                ) {
                }
            }

            if (allJob.value) {
                Card(
                    modifier = Modifier
                        .clickable { }
                        .padding(horizontal = 5.dp)
                        .width(80.dp)
                        .height(80.dp),
                    shape = RoundedCornerShape(50.dp),
                    backgroundColor = Color(AndroidColor.parseColor("#3242B7")),
                    elevation = 6.dp,
                ) {
                }
            } else {
                Card(
                    modifier = Modifier
                        .clickable { allJobHandleClick() }
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .width(75.dp)
                        .height(75.dp),
                    shape = RoundedCornerShape(50.dp),
                    border = BorderStroke(
                        2.dp, Color(AndroidColor.parseColor("#3242B7")),
                    ),
                    elevation = 6.dp,
                ) {
                }
            }

        }

    }

    // Connectivity is read directly during composition, not observed as state. A network change
    // shows up only when something else triggers a recomposition. Exactly one of the four blocks
    // below renders, matching the single true flag.
    if (privateJob.value) {
        if (manager.activeNetworkInfo?.isConnected == true) {
            if (cachedJobs) {
                JobList(jobViewModel.jobPagingList, navController, jobViewModel)
            } else {
                JobList(
                    jobViewModel.jobPagingListWithOutCached,
                    navController,
                    jobViewModel
                )
            }

        } else {
            NoInternetScreen(navController)

        }
    }

    if (governmentJob.value) {
        if (manager.activeNetworkInfo?.isConnected == true) {
            GovernmentJobList(
                governmentJobViewModel.governmentPagingListWithOutCached,
                navController,
                governmentJobViewModel
            )
        } else {
            NoInternetScreen(navController)

        }

    }

    // The walk-in list comes from walkInJobViewModel's pager. JobViewModel.getwalkinJobList above
    // is called separately on each recomposition.
    if (walkInJob.value) {

        if (manager.activeNetworkInfo?.isConnected == true) {
            WalkInJobList(walkInJobViewModel.walkInJobPagingList, navController, walkInJobViewModel)
        } else {
            NoInternetScreen(navController)

        }
    }

    // The All list is also given the government, walk-in and job view models alongside its own
    // pager.
    if (allJob.value) {
        if (manager.activeNetworkInfo?.isConnected == true) {
            AllinJobList(
                allinJobViewModel.allinJobPagingList,
                navController,
                allinJobViewModel,
                governmentJobViewModel,
                walkInJobViewModel,
                jobViewModel
            )
        } else {
            NoInternetScreen(navController)

        }

    }

}
