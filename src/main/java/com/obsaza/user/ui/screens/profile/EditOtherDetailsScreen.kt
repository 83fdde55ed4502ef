/*
 * Renders a form for editing a candidate's current salary, expected salary, preferred location and
 * bike-and-licence answer, then saves the edits. When it first enters composition, callApi loads
 * local candidate data and master lists through the two view models. The form is seeded from the
 * fetched candidate response plus the local candidate id, into one Candidate snapshot held in
 * Compose state. Each dropdown and radio button replaces that snapshot with a copy. The Save
 * button checks connectivity, sends a partial Candidate built from the snapshot to
 * updateCandidate, navigates to the profile route and asks for the candidate again.
 */
package com.obsaza.user.ui.screens.profile

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.utils.showMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.coroutineContext

/**
 * Composable for the edit form. The DataStoreViewModel defaults to the Hilt-provided instance,
 * while the profile and candidate view models must be passed in by the caller.
 */
@Composable
fun EditOtherDetailsScreen(
    navController: NavController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    model: DataStoreViewModel = hiltViewModel(),
) {

    // Keyed on Unit, so the loads start once each time the screen enters composition and are
    // cancelled when it leaves, not on every recomposition.
    LaunchedEffect(Unit) {
        callApi(candidateViewModel, profileViewModel)
    }
    // The user id can be null; in that case no candidate is requested and every snapshot field
    // except id starts null.
    val userId = model.getUserId()
    val candidateResponse = if (userId != null) {
        // This call sits in the composable body, so it runs on every composition of the screen,
        // not only the first.
        candidateViewModel.getCandidate(userId)
        candidateViewModel.candidateResponse
    } else {
        null
    }
    // Only the id of this local candidate is used, both in the snapshot and as the id sent on
    // save.
    val candidateLocal = candidateViewModel.candidateLocalResponse

    // Each flag opens or closes its dropdown; the text field click toggles it, and dismissing or
    // picking an item sets it false.
    val currentSalaryExpanded = remember { mutableStateOf(false) }
    val expectedSalaryExpanded = remember { mutableStateOf(false) }

    // The lists may be null; the safe-call forEach below then shows an empty menu instead of
    // failing.
    val currentSalaryListLocal = profileViewModel.localMasterCurrentSalaryResponse
    val expectedSalaryListLocal = profileViewModel.localMasterExpectedSalaryResponse

    // Search text for the location menu; it is never cleared on dismiss, so reopening the menu
    // keeps the last filter.
    val locationSearchText = remember { mutableStateOf("") }

    // Pixel sizes of the salary fields, written by onGloballyPositioned after layout; they stay
    // Size.Zero until the first layout pass.
    val textFieldCurrentSize = remember { mutableStateOf(Size.Zero) }
    val textFieldExpectedSize = remember { mutableStateOf(Size.Zero) }

    val context = LocalContext.current
    // Used only by the Save button to read activeNetworkInfo before sending.
    val connectivityManager =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // remember is keyed on candidateResponse and the local id, so this snapshot is rebuilt when
    // either of them changes. Otherwise edits made here survive recomposition.
    val candidateEntity = remember(candidateResponse, candidateLocal?.id) {
        // A single state object holds the whole form; every edit assigns a new copy, which
        // triggers recomposition of the readers.
        mutableStateOf(
            Candidate(
                id = candidateLocal?.id,
                name = candidateResponse?.name,
                email = candidateResponse?.email,
                gender = candidateResponse?.gender,
                mobileNo = candidateResponse?.mobileNo,
                currentSalary = candidateResponse?.currentSalary,
                expectedSalary = candidateResponse?.expectedSalary,
                currentSalaryId = candidateResponse?.currentSalary?.id,
                expectedSalaryId = candidateResponse?.expectedSalary?.id,
                locationId = candidateResponse?.locationId,
                location = candidateResponse?.location,
                bikeAndDl = candidateResponse?.bikeAndDl,
                trade = candidateResponse?.trade,
                education = candidateResponse?.education,
                experience = candidateResponse?.experience,
                locationPreference = candidateResponse?.locationPreference,
                videoResumeVirtualPath = candidateResponse?.videoResumeVirtualPath,
                photoVirtualPath = candidateResponse?.photoVirtualPath,
                profileScore = candidateResponse?.profileScore,
                age = candidateResponse?.age,
                latitude = candidateResponse?.latitude,
                longitude = candidateResponse?.longitude,
                selectedLocation = candidateResponse?.selectedLocation,
                selected_location_id = candidateResponse?.selected_location_id,
            )

        )
    }

    val query_location = remember { mutableStateOf("") }

    // Master location list that the search filter below works on; null gives a menu holding only
    // the search field.
    val locationLocal = profileViewModel.localMasterLocationResponse

    val locationExpanded = remember { mutableStateOf(false) }
    val textFieldLocationSize = remember { mutableStateOf(Size.Zero) }

    // Needed to turn the measured pixel widths into dp for the dropdown menus.
    val density = LocalDensity.current

    // The Save column is aligned to the bottom of this Box, so it is drawn over the bottom of the
    // scrolling form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .scrollable(rememberScrollState(), orientation = Orientation.Vertical)
            .padding(horizontal = 20.dp, vertical = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The inner Column does the actual vertical scrolling of the form fields.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Top gap of 70dp that leaves room above the first field.
            Spacer(modifier = Modifier.height(70.dp))

            // Card for Current Salary
            Text(text = stringResource(R.string.CurrentSalary), fontSize = 15.sp)

            // The field shows the picked item's master name, or an empty string when no salary is
            // set.
            val currentSalaryText = candidateEntity.value.currentSalary?.masterName ?: ""

            // The field is disabled so it cannot be typed into; its onValueChange does nothing,
            // and the black text style keeps the value readable despite the disabled state.
            OutlinedTextField(
                value = currentSalaryText,
                onValueChange = {
                },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(Color.Black),
                label = { Text(text = stringResource(R.string.CurrentSalary)) },
                leadingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        //This value is used to assign to the DropDown the same width
                        textFieldCurrentSize.value = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        // Toggling means a second tap on the field closes an open menu.
                        currentSalaryExpanded.value = !currentSalaryExpanded.value
                    }
            )

            // Width matches the field: for example, a 1000px wide field at density 2.5 gives a
            // 400dp menu.
            DropdownMenu(
                expanded = currentSalaryExpanded.value, onDismissRequest = {
                    currentSalaryExpanded.value = false
                },
                modifier = Modifier.width(with(density) { textFieldCurrentSize.value.width.toDp() })
            ) {

                // Picking an item swaps only currentSalary in the snapshot and closes the menu.
                currentSalaryListLocal?.forEach { currentSalaryItem ->
                    DropdownMenuItem(onClick = {
                        candidateEntity.value = candidateEntity.value.copy(
                            currentSalary = currentSalaryItem
                        )
                        currentSalaryExpanded.value = false

                    }) {
                        // Items with a null master name show as blank rows but can still be
                        // picked.
                        Text(text = currentSalaryItem.masterName ?: "")
                    }

                }
            }

            // Vertical gap between the current and expected salary groups.
            Spacer(modifier = Modifier.height(10.dp))

            //Card for Expected Salary

            Text(text = stringResource(R.string.WhatSalaryExp), fontSize = 15.sp)

            // Same pattern as current salary, read from expectedSalary.
            val expectedSalaryText = candidateEntity.value.expectedSalary?.masterName ?: ""

            //Card for expected Salary
            OutlinedTextField(
                value = expectedSalaryText,
                onValueChange = {

                },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(Color.Black),
                label = { Text(text = stringResource(R.string.WhatSalaryExp)) },
                leadingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        //This value is used to assign to the DropDown the same width
                        textFieldExpectedSize.value = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        // Same toggle as the current salary field, for the expected salary menu.
                        expectedSalaryExpanded.value = !expectedSalaryExpanded.value
                    }
            )


            // Sized from textFieldExpectedSize, which the expected salary field writes after
            // layout.
            DropdownMenu(
                expanded = expectedSalaryExpanded.value, onDismissRequest = {
                    expectedSalaryExpanded.value = false
                },
                modifier = Modifier.width(with(density) { textFieldExpectedSize.value.width.toDp() })
            ) {
                // Picking an item replaces only expectedSalary in the snapshot and closes the
                // menu.
                expectedSalaryListLocal?.forEach { expectedSalaryItem ->
                    DropdownMenuItem(onClick = {
                        candidateEntity.value = candidateEntity.value.copy(
                            expectedSalary = expectedSalaryItem
                        )
                        expectedSalaryExpanded.value = false

                    }) {
                        // Null master names render as empty text.
                        Text(text = expectedSalaryItem.masterName ?: "")
                    }

                }
            }

            // Gap before the location group.
            Spacer(modifier = Modifier.height(10.dp))


            // This heading uses 18sp and 8dp padding, unlike the 15sp salary headings.
            Text(
                text = stringResource(R.string.whatloc),
                fontSize = 18.sp,
                modifier = Modifier.padding(8.dp)
            )

            // Shows the chosen location's master name, empty when none is set.
            val locationText = candidateEntity.value.location?.masterName ?: ""

            //Card for location
            OutlinedTextField(
                value = locationText,
                onValueChange = {
                },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(Color.Black),
                label = { Text(text = stringResource(R.string.whatloc)) },
                leadingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        //This value is used to assign to the DropDown the same width
                        textFieldLocationSize.value = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        // Opens or closes the searchable location menu.
                        locationExpanded.value = !locationExpanded.value
                    }
            )

            // The menu holds a search field followed by the filtered location items.
            DropdownMenu(
                expanded = locationExpanded.value,
                onDismissRequest = { locationExpanded.value = false },
                modifier = Modifier.width(with(density) { textFieldLocationSize.value.width.toDp() }),

                ) {

                // Typing here updates locationSearchText, which recomposes the menu and reruns the
                // filter below.
                TextField(value = locationSearchText.value,
                    onValueChange = { text -> locationSearchText.value = text },
                    modifier = Modifier
                        .padding(10.dp)
                        .height(50.dp)
                        .fillMaxWidth(),
                    placeholder = { Text(text = "Search") },
                    leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                    shape = RoundedCornerShape(10.dp), colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    )
                )

                // Shows at most 200 locations matching the search text
                locationLocal?.filter {

                    // An empty search matches every entry, because contains("") is true; null
                    // names never match. Searching "pun" matches "Pune" regardless of case, and
                    // take(200) keeps only the first 200 matches.
                    it.masterName?.contains(locationSearchText.value, ignoreCase = true) == true
                }?.take(200)?.forEach { location ->
                    DropdownMenuItem(onClick = {
                        candidateEntity.value = candidateEntity.value.copy(
                            location = location
                        )
                        locationExpanded.value = false
                    }) {
                        // Picking a location stores the whole master object in the snapshot and
                        // closes the menu.
                        Text(text = location.masterName ?: "")
                    }
                }
            }


            Spacer(modifier = Modifier.height(10.dp))


            // Heading for the bike-and-licence question answered by the radio pair below.
            Text(text = stringResource(R.string.BikeAndDLiNFO), fontSize = 15.sp)

            // Two radio buttons with clickable labels; both write the same bikeAndDl field.
            Row {
                // The answer is stored as the literal "Yes" or "No"; null or any other stored
                // value leaves both buttons unselected.
                RadioButton(
                    selected = candidateEntity.value.bikeAndDl == "Yes",
                    onClick = {

                        candidateEntity.value = candidateEntity.value.copy(
                            bikeAndDl = "Yes"
                        )
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.DarkGray,
                        disabledColor = Color.LightGray
                    )
                )
                // The label is clickable too, so tapping the word selects the same answer as the
                // button.
                Text(
                    text = stringResource(R.string.Yes),
                    modifier = Modifier
                        .clickable {
                            candidateEntity.value = candidateEntity.value.copy(
                                bikeAndDl = "Yes"
                            )
                        }
                        .padding(start = 1.dp, top = 14.dp))
                // Small gap separating the Yes pair from the No pair.
                Spacer(modifier = Modifier.size(4.dp))
                // Selected only when bikeAndDl equals "No" exactly.
                RadioButton(
                    selected = candidateEntity.value.bikeAndDl == "No",
                    onClick = {

                        candidateEntity.value = candidateEntity.value.copy(
                            bikeAndDl = "No"
                        )
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.DarkGray,
                        disabledColor = Color.LightGray
                    )
                )
                // Clickable label for the No answer, with the same effect as its button.
                Text(
                    text = stringResource(R.string.No),
                    modifier = Modifier
                        .clickable {
                            candidateEntity.value = candidateEntity.value.copy(
                                bikeAndDl = "No"
                            )
                        }
                        .padding(start = 1.dp, top = 14.dp))
            }


        }

        //Save Button
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {

            // Save only sends when activeNetworkInfo reports a connected network; a null network
            // info counts as offline.
            Button(
                onClick = {

                    if (connectivityManager.activeNetworkInfo?.isConnected == true) {
                        // The id comes from the local candidate, not from the fetched response.
                        val candidateId = candidateLocal?.id


                        // The first argument carries only the id and the fields this screen edits,
                        // plus the salary and location ids copied from the snapshot; the full
                        // snapshot goes separately as candidateLocal.
                        candidateViewModel.updateCandidate(
                            Candidate(
                                id = candidateId,
                                currentSalary = candidateEntity.value.currentSalary,
                                expectedSalary = candidateEntity.value.expectedSalary,
                                currentSalaryId = candidateEntity.value.currentSalaryId,
                                expectedSalaryId = candidateEntity.value.expectedSalaryId,
                                locationId = candidateEntity.value.locationId,
                                location = candidateEntity.value.location,
                                bikeAndDl = candidateEntity.value.bikeAndDl
                            ),
                            candidateLocal = candidateEntity.value
                        )


                        // Navigation runs straight after updateCandidate returns, with no wait on
                        // any result from it.
                        navController.navigate(NavigationItems.Profile.route)
                        // Requests the candidate again so the profile data can refresh; nothing is
                        // requested when no user id is stored.
                        if (userId != null) {
                            candidateViewModel.getCandidate(userId)
                        }

                    } else {
                        // When offline nothing is sent and the user stays on the form.
                        context.showMsg("No internet connection ", Toast.LENGTH_LONG)
                    }
                },

                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                    contentColor = Color.White
                )
            ) {
                // White 20sp label on the blue Save button.
                Text(
                    text = stringResource(R.string.Save),
                    color = Color.White,
                    fontSize = 20.sp
                )
            }

            // Keeps the button 60dp above the bottom edge of the screen.
            Spacer(modifier = Modifier.height(60.dp))
        }


    }


}


/**
 * Loads the local candidate entities and master lists through the view models; the awaited results
 * are discarded, so the function only serves to return once all seven loads have finished.
 */
@SuppressLint("CoroutineCreationDuringComposition")
suspend fun callApi(
    candidateViewModel: CandidateViewModel,
    profileViewModel: ProfileViewModel
) {
    // Each load runs on Dispatchers.IO as a child of the caller's job, so all seven start before
    // the first await and run concurrently. Cancelling the LaunchedEffect also cancels the loads.
    val candidateEntitySel = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        // Each async block only calls into a view model; whatever it loads is kept by that view
        // model, not returned to the screen.
        candidateViewModel.getCandidateEntityLocalData()
    }
    val candidateEducationEntity = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        candidateViewModel.getCandidateEducationEntityLocalData()
    }
    val candidateExperienceEntity = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        candidateViewModel.getCandidateExperienceEntityLocalData()
    }
    val LocalMasterTrade = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        profileViewModel.getLocalMasterTrade()
    }
    val candidateMasterLocation = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        profileViewModel.getLocalMasterLocation()
    }
    val localMasterEducation = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        profileViewModel.getLocalMasterEducation()
    }
    val localMasterExperience = CoroutineScope(coroutineContext + Dispatchers.IO).async {
        profileViewModel.getLocalMasterExperience()
    }
    // The awaits run in order, but the loads are already running together. If any load throws, its
    // failure cancels the shared parent job and the other loads, and await rethrows it.
    candidateEntitySel.await()
    candidateEducationEntity.await()
    candidateExperienceEntity.await()
    LocalMasterTrade.await()
    candidateMasterLocation.await()
    localMasterEducation.await()
    localMasterExperience.await()
}
