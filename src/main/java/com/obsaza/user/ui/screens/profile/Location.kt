/*
 * Shows a screen where the candidate picks a location from the master location list and saves it.
 * The user id comes from DataStoreViewModel and is used to fetch the candidate through
 * CandidateViewModel. That response prefills a remembered, editable Candidate state. A read-only
 * field opens a DropdownMenu with a search box that filters `masterLocation`, and choosing an
 * entry writes its id and name into the state. Save passes the chosen location to
 * `updateCandidate`, navigates to the Profile route and then requests the candidate again.
 */
package com.obsaza.user.ui.screens.profile

import android.graphics.Color.parseColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

/**
 * `model` defaults to a Hilt-provided DataStoreViewModel, so callers only need to pass the
 * navigation controller and the two screen view models.
 */
@Composable
fun Location(
    navController: NavController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    model: DataStoreViewModel = hiltViewModel()

) {


    // These getters are called straight from the composable body, not inside remember or an
    // effect, so they run again on every recomposition.
    val candidateInsert = candidateViewModel.getCandidateEntityLocalData()
    val candidateEducation = candidateViewModel.getCandidateEducationEntityLocalData()
    val candidateExperience = candidateViewModel.getCandidateExperienceEntityLocalData()

    val getMasterData = profileViewModel.getLocalMasterTrade()
    val getLocation = profileViewModel.getLocalMasterLocation()
    val getEducation = profileViewModel.getLocalMasterEducation()
    val getExperience = profileViewModel.getLocalMasterExperience()



    // get candidate

    val candidateId = model.getUserId()
    // `getCandidate` is also called directly in the body, so it runs on each recomposition while
    // the id is non-null. `candidateResponse` is whatever the view model property holds right
    // after that call, and it may still be null.
    var candidateResponse: Candidate?= null
    if (candidateId != null) {
        candidateViewModel.getCandidate(candidateId)
        candidateResponse = candidateViewModel.candidateResponse
    }

    // The local record is copied only when present. Otherwise the id slot of the editable
    // Candidate below stays null, and so does the id passed to `updateCandidate`.
    var candidateLocalResponse: Candidate? = null
    val localResponse = candidateViewModel.candidateLocalResponse
    if (localResponse != null){
       candidateLocalResponse = localResponse
    }

    // Holds the dropdown's search query. It is cleared after a selection so the next opening of
    // the menu starts with the full list.
    var searchLocation = remember { mutableStateOf("") }

    // The state is rebuilt when candidateResponse or the local id changes, so a response that
    // arrives on a later recomposition still prefills the fields.
    // Arguments are positional, so the nulls must stay in their slots.
    val candidate = remember(candidateResponse, candidateLocalResponse?.id) { mutableStateOf(Candidate(
            candidateLocalResponse?.id,
            candidateResponse?.name,
            null,
            candidateResponse?.email,
            candidateResponse?.gender,
            candidateResponse?.tradeId,
            candidateResponse?.mobileNo,
            candidateResponse?.currentSalary,
            candidateResponse?.expectedSalary,
            candidateResponse?.currentSalary?.id,
            candidateResponse?.expectedSalary?.id,
            null,
            null,
            candidateResponse?.locationId,
            candidateResponse?.location,
            candidateResponse?.bikeAndDl,
            candidateResponse?.trade,
            null,
            null,
            candidateResponse?.education,
            candidateResponse?.experience,
            candidateResponse?.videoResumeVirtualPath,
            candidateResponse?.photoVirtualPath,
            candidateResponse?.profileScore,
            candidateResponse?.age,
            candidateResponse?.latitude,
            candidateResponse?.longitude,
            candidateResponse?.locationPreference,
            candidateResponse?.selected_location_id,
            candidateResponse?.selectedLocation,
            null,
            null,
            null,
            null))
        }


    val searchText = remember { mutableStateOf("") }


    //    Full Location List
    val masterLocation = profileViewModel.localMasterLocationResponse

    // Location List
    var showCustomDialogForLocation by remember { mutableStateOf(false) }
    // Pixel size of the location field, measured on layout. It stays `Size.Zero` until the first
    // layout pass and is used to make the dropdown as wide as the field.
    var textFieldLocationList by remember { mutableStateOf(Size.Zero) }





    // The Box hosts two children: the scrolling form Column and a bottom-aligned Column with the
    // Save button, which is drawn over the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .scrollable(rememberScrollState(), Orientation.Vertical)
            .padding(horizontal = 20.dp)
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(
                    rememberScrollState()
                )
        ) {
            // Top gap above the question text.
            Spacer(modifier = Modifier.height(70.dp))
            Text(
                text = stringResource(id = R.string.whatloc),
                modifier = Modifier.padding(8.dp), fontSize = 18.sp
            )


            //  Location List
            OutlinedTextField(
                value = candidate.value.location?.masterName ?: "",
                onValueChange = {
                },

                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        textFieldLocationList = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        // The field is disabled, so it takes no typing and its `onValueChange` is
                        // empty. This clickable modifier alone opens and closes the menu.
                        showCustomDialogForLocation = !showCustomDialogForLocation
                    },
                label = {
                    Text("Locations")
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Filled.List,
                        contentDescription = null
                    )
                },
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                enabled = false
            )

            // Density turns the measured pixel width into dp. For example, a 1000 px wide field at
            // density 2.5 gives a 400.dp menu.
            val density = LocalDensity.current
            DropdownMenu(
                expanded = showCustomDialogForLocation,
                onDismissRequest = { showCustomDialogForLocation = false },
                content = {
                    TextField(
                        value = searchLocation.value,
                        onValueChange = {
                            searchLocation.value = it
                        },
                        modifier = Modifier
                            .padding(10.dp)
                            .height(50.dp)
                            .fillMaxWidth(),
                        placeholder = { Text(text = "Search Locations") },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Filled.Search,
                                contentDescription = null
                            )
                        },
                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(parseColor("#F6F6F6")),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )

                    )

                    // create a search item for location
                    val filteredList =
                        masterLocation?.filter { masterData ->
                            masterData.masterName?.contains(
                                searchLocation.value,
                                ignoreCase = true
                            ) ?: false
                        }?.take(200)
                    if (filteredList != null) {
                        // `filteredList` keeps entries whose name contains the query, ignoring
                        // case, for example "pun" matches "Pune". Entries with a null name are
                        // dropped because the check falls back to false. An empty query matches
                        // every named entry. Only the first 200 matches are shown, and a null
                        // master list shows just the search box.
                        for (dist in filteredList) {
                            // Selecting an entry copies its id into `locationId` and builds a new
                            // Master from the id and name. The filter above already removed null
                            // names, so `toString` always sees a real name here. The menu is then
                            // closed and the query reset.
                            DropdownMenuItem(onClick = {
                                candidate.value = candidate.value.copy(
                                    locationId = dist.id,
                                    location = Master(dist.id, dist.masterName.toString())
                                )
                                showCustomDialogForLocation = false
                                searchLocation.value = ""
                            }) {
                                // The empty fallback only covers the type, since entries reaching
                                // here always have a name.
                                Text(text = dist.masterName ?: "")
                            }
                        }

                    }
                },
                modifier = Modifier.width(with(density) { textFieldLocationList.width.toDp() })
            )

        }

        // Aligned to the bottom centre of the Box, so the button stays in place while the form
        // above scrolls.
        Column(Modifier.align(Alignment.BottomCenter)) {
            // `updateCandidate` gets two arguments: a sparse Candidate carrying only the local id
            // and the chosen location (set by name), and the full edited state. Navigation to
            // Profile happens before the refetch is requested.
            Button(
                onClick = {
                    candidateViewModel.updateCandidate(
                        Candidate(
                            candidateLocalResponse?.id,
                            locationId = candidate.value.locationId,
                            location = candidate.value.location
                        ), candidate.value
                    )
                    navController.navigate(NavigationItems.Profile.route)
                          if (candidateId != null) {
                              // Asks the view model for the candidate again with the same stored
                              // id once the update has been sent.
                              candidateViewModel.getCandidate(candidateId)
                          }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(parseColor("#2258d4")),
                    contentColor = Color.White
                )
            ) {
                // This runs inside the button's content lambda, so it prints the expected salary
                // of the fetched response each time that content composes.
                println("candidateResponse.expectedSalary "+candidateResponse?.expectedSalary.toString())
                Text(
                    text = stringResource(id = R.string.Save),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Keeps the Save button 60.dp above the bottom edge of the screen.
            Spacer(modifier = Modifier.height(60.dp))
        }


    }
}
