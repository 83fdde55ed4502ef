/*
 * Shows a grid of state locations and, when one is tapped, stores it as the candidate's selected
 * location and moves on to the basic profile step. The state list and the candidate records come
 * from ProfileViewModel and CandidateViewModel, and the user id comes from DataStoreViewModel. A
 * remembered Candidate state starts from the locally held candidate. A LaunchedEffect refreshes it
 * once when that record has an id, and a tap patches in the chosen location. The change is sent
 * through CandidateViewModel.updateResult in a coroutine, and navigation goes ahead at once
 * without waiting for that call.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.R
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.utils.showMsg
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The body reads the view models directly, so those reads run again on every recomposition. The
 * remembered states, the coroutine scope and the LaunchedEffect keep their values across
 * recompositions, while the plain locals are rebuilt each time.
 */
@Composable
fun SelectLocationScreen(
    navController: NavHostController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel,


    ) {

    val activeState = profileViewModel.getActiveState()

    val candidateEntityLocalData = candidateViewModel.getCandidateEntityLocalData()
    val candidateEducationEntityLocalData = candidateViewModel.getCandidateEducationEntityLocalData()
    val candidateExperienceEntityLocalData = candidateViewModel.getCandidateExperienceEntityLocalData()

    val masterTradeLocalData = profileViewModel.getLocalMasterTrade()
    val masterLocationLocalData = profileViewModel.getLocalMasterLocation()
    val masterEducationLocalData = profileViewModel.getLocalMasterEducation()
    val masterExperienceLocalData = profileViewModel.getLocalMasterExperience()


    val userId = dataStoreViewModel.getUserId()

    val context = LocalContext.current
    // Fetched during composition and captured by the click handler, which checks it for a
    // connected active network before making any change.
    val cm =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Filled only when a user id is stored, and it supplies the id in the first argument of the
    // update request. With no user id, that argument carries a null id.
    var candidateResponse: Candidate? = null

    val composableScope = rememberCoroutineScope()
    // A plain local rather than Compose state, so it resets to an empty string on each
    // recomposition. The coroutine that assigns it may finish only after the click handler has
    // already printed it.
    var isUpdateSuccessful = ""


    if (userId != null) {
        // Called on every recomposition while a user id exists. The result is read from
        // candidateResponse on the next line rather than returned.
        candidateViewModel.getCandidate(
            userId
        )
        candidateResponse = candidateViewModel.candidateResponse
    }

        var candidateLocalResponse:Candidate? = null
        if (candidateViewModel.candidateLocalResponse != null) {
            candidateLocalResponse = candidateViewModel.candidateLocalResponse
        }



    val getActiveStateResponse = profileViewModel.getActiveStateResponse

    // remember runs this builder only on the first composition, so later changes to the local
    // candidate do not reach it. Here currentSalaryId and expectedSalaryId come from the ids of
    // the nested salary objects.
    val candidate = remember {
        mutableStateOf(
            Candidate(
                id = candidateLocalResponse?.id,
                name = candidateLocalResponse?.name,
                email = candidateLocalResponse?.email,
                gender = candidateLocalResponse?.gender,
                mobileNo = candidateLocalResponse?.mobileNo,
                currentSalary = candidateLocalResponse?.currentSalary,
                expectedSalary = candidateLocalResponse?.expectedSalary,

                currentSalaryId = candidateLocalResponse?.currentSalary?.id,
                expectedSalaryId = candidateLocalResponse?.expectedSalary?.id,


                locationId = candidateLocalResponse?.locationId,
                location = candidateLocalResponse?.location,
                bikeAndDl = candidateLocalResponse?.bikeAndDl,

                trade = candidateLocalResponse?.trade,
                education = candidateLocalResponse?.education,
                experience = candidateLocalResponse?.experience,

                videoResumeVirtualPath = candidateLocalResponse?.videoResumeVirtualPath,
                photoVirtualPath = candidateLocalResponse?.photoVirtualPath,

                profileScore = candidateLocalResponse?.profileScore,
                age = candidateLocalResponse?.age,

                latitude = candidateLocalResponse?.latitude,
                longitude = candidateLocalResponse?.longitude,

                locationPreference = candidateLocalResponse?.locationPreference,

                selected_location_id = candidateLocalResponse?.selected_location_id,
                selectedLocation = candidateLocalResponse?.selectedLocation
            )
        )
    }

    // Holds the id of the last tapped state and starts at 0. In this screen it only feeds the
    // debug print below.
    var (selectedLocationValue, setSelectedLocationValue) = remember { mutableStateOf(0) }


      println("$selectedLocationValue data checking")

    // Keyed on Unit, the effect runs once, when this branch first enters composition. That can be
    // after the first frame if the local candidate arrives later. It then overwrites every field
    // set in the constructor above with the local record's value. Here currentSalaryId and
    // expectedSalaryId are copied directly instead of from the salary objects.
    if (candidateLocalResponse?.id != null){
        LaunchedEffect(key1 = Unit) {
            // Each copy replaces the whole state value. The chain ends with the same Candidate a
            // single multi-field copy would produce.
            candidate.value = candidate.value.copy(id = candidateLocalResponse.id)
            candidate.value = candidate.value.copy(name = candidateLocalResponse.name)
            candidate.value = candidate.value.copy(age = candidateLocalResponse.age)

            candidate.value = candidate.value.copy(email = candidateLocalResponse.email)
            candidate.value = candidate.value.copy(gender = candidateLocalResponse.gender)
            candidate.value = candidate.value.copy(mobileNo = candidateLocalResponse.mobileNo)

            candidate.value = candidate.value.copy(bikeAndDl = candidateLocalResponse.bikeAndDl)
            candidate.value = candidate.value.copy(trade = candidateLocalResponse.trade)

            candidate.value = candidate.value.copy(education = candidateLocalResponse.education)
            candidate.value = candidate.value.copy(experience = candidateLocalResponse.experience)
            candidate.value =
                candidate.value.copy(currentSalary = candidateLocalResponse.currentSalary)

            candidate.value =
                candidate.value.copy(expectedSalary = candidateLocalResponse.expectedSalary)
            candidate.value =
                candidate.value.copy(currentSalaryId = candidateLocalResponse.currentSalaryId)

            candidate.value =
                candidate.value.copy(expectedSalaryId = candidateLocalResponse.expectedSalaryId)
            candidate.value =
                candidate.value.copy(locationPreference = candidateLocalResponse.locationPreference)

            candidate.value =
                candidate.value.copy(videoResumeVirtualPath = candidateLocalResponse.videoResumeVirtualPath)

            candidate.value = candidate.value.copy(profileScore = candidateLocalResponse.profileScore)
            candidate.value = candidate.value.copy(latitude = candidateLocalResponse.latitude)
            candidate.value = candidate.value.copy(longitude = candidateLocalResponse.longitude)
            candidate.value =
                candidate.value.copy(photoVirtualPath = candidateLocalResponse.photoVirtualPath)
            candidate.value = candidate.value.copy(location = candidateLocalResponse.location)
            candidate.value = candidate.value.copy(locationId = candidateLocalResponse.locationId)
            candidate.value =
                candidate.value.copy(selected_location_id = candidateLocalResponse.selected_location_id)
            candidate.value =
                candidate.value.copy(selectedLocation = candidateLocalResponse.selectedLocation)

        }
    }



    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize().padding(bottom = 50.dp),
        ) {

        // The title comes from a string resource, so its text depends on the app's locale
        // resources.
        Text(text = stringResource(R.string.StateLoc),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Spacer(modifier = Modifier.height(20.dp))


        LazyColumn (
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ){

            // Nothing is listed until the view model holds a state list. While it is null, the
            // screen shows only the title and spacer.
            if (getActiveStateResponse != null) {
                // Three cards per row; rows past the end of the list are filled with spacers
                items(getActiveStateResponse.size / 3 + 1) { rowIndex ->
                    val startIndex = rowIndex * 3
                    // The row count is size / 3 + 1. For 7 states that gives 3 rows: indices 0 to
                    // 2, indices 3 to 5, then index 6 with two spacers. For 6 states it also gives
                    // 3 rows, and the last row is made only of spacers.
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top) {
                        // startIndex + column maps a slot back to a list position. For example,
                        // row 2 and column 1 give index 7.
                        for (column in 0 until 3) {
                            val index = startIndex + column
                            // Positions past the end get a weighted Spacer, so cards in a short
                            // row keep the same width as cards in a full row.
                            if (index < getActiveStateResponse.size) {
                                val item = getActiveStateResponse?.get(index)
                                // The weight(1f) on the card lets the Row share its width among
                                // the three slots. The whole card is the click target.
                                Card(
                                    modifier = Modifier.clickable(
                                        onClick = {
                                            val netInfo = cm.activeNetworkInfo
                                            if (netInfo != null && netInfo.isConnected) {


                                                // Reached only when the active network is connected.
                                                // Offline, the tap shows a toast, and neither the
                                                // selection nor the navigation happens.
                                                if (item != null) {
                                                    // The !! throws a NullPointerException if a state
                                                    // arrives with a null id.
                                                    setSelectedLocationValue(item.id!!)
                                                }

                                                if (item != null) {
                                                    // Patches only the two selection fields and keeps
                                                    // the rest of the local candidate. The full record
                                                    // is then passed to updateResult as its second
                                                    // argument.
                                                    candidate.value = candidate.value.copy(
                                                        selected_location_id = item.id,
                                                        selectedLocation = Master(
                                                            id = item.id,
                                                            masterName = "${item.masterName}"
                                                        )
                                                    )
                                                }

                                                //Update candidate Data //
                                                composableScope.launch {
                                                    // The first argument holds just the remote candidate
                                                    // id and the new selection. The second is the full
                                                    // patched candidate. How the view model uses each
                                                    // one is not decided in this screen.
                                                    coroutineScope {



                                                        // updateResult suspends inside the launched
                                                        // coroutine. Its returned string is kept only in the
                                                        // local var, which a later recomposition discards.
                                                        isUpdateSuccessful = candidateViewModel.updateResult(
                                                            Candidate(id = candidateResponse?.id,
                                                                selected_location_id = candidate.value.selected_location_id,
                                                                selectedLocation = candidate.value.selectedLocation
                                                            ),
                                                            candidate.value
                                                        )

                                                    }
                                                }
                                                // launch does not wait for the coroutine, so this
                                                // print and the navigation below go ahead without
                                                // the update's result.
                                                println("$isUpdateSuccessful isUpdateSuccessful")



                                                // Navigates on every online tap, whatever the update
                                                // later returns.
                                                navController.navigate(NavigationItems.SelectBasicProfile.route)
                                            } else{
                                                // Shown instead of navigating when there is no
                                                // network, leaving the user on this screen to try
                                                // again.
                                                showMsg(
                                                    context,
                                                    "No internet connection ", Toast.LENGTH_LONG
                                                )
                                            }

                                            println("candidate.value location ${candidate.value}")

                                        }
                                    ).weight(1f)
                                        .padding(horizontal = 5.dp)
                                        .width(110.dp)
                                        .height(125.dp),
                                    shape = RoundedCornerShape(10.dp),
                                    backgroundColor = Color.White,
                                    elevation = 10.dp
                                ) {
                                    // Stacks the optional logo above the optional name, both
                                    // centred horizontally.
                                    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {

                                        val logoVirtualPath = item?.logoVirtualPath
                                        if (logoVirtualPath != null) {
                                            // Coil loads the logo from logoVirtualPath
                                            // asynchronously. The image is left out entirely when
                                            // the path is null.
                                            Image(painter = rememberAsyncImagePainter(logoVirtualPath), contentDescription = "Andy Rubin",
                                                modifier = Modifier.padding(top = 8.dp)
                                                    .size(45.dp),
                                                contentScale = ContentScale.FillWidth
                                            )


                                        }

                                        val masterName = item?.masterName
                                        if (masterName != null) {
                                            // weight(1f) inside the card's Column lets the name
                                            // take the height left under the logo. The name is
                                            // skipped when masterName is null.
                                            Text(text = masterName,
                                                color = Color.Black,
                                                modifier = Modifier.padding(vertical = 5.dp).weight(1f),
                                                textAlign = TextAlign.Center ,
                                                fontSize = 13.sp)

                                        }

                                    }
                                }
                            } else {
                                Spacer(modifier = Modifier.weight(1f))
                            }

                        }


                    }


                }
            }


        }



    }



}
