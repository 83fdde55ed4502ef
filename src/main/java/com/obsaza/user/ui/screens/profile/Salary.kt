/*
 * Shows a step of the candidate profile where the user picks a current salary and an expected
 * salary from two master lists, then saves and moves on to the location step. The composable body
 * asks the view models for local candidate and master data and, when a user id exists, the remote
 * candidate. A remembered Candidate copy, seeded from the local candidate, holds both choices. Two
 * read-only fields open dropdowns that edit that copy. The bottom button checks connectivity,
 * passes a salary-only Candidate and the full copy to updateCandidate, navigates to the Location
 * route and fetches the candidate again.
 */
package com.obsaza.user.ui.screens.profile

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import com.obsaza.user.utils.showMsg

@SuppressLint("CoroutineCreationDuringComposition", "UnrememberedMutableState")
@Composable
fun Salary(navController: NavController, profileViewModel: ProfileViewModel, candidateViewModel: CandidateViewModel, model: DataStoreViewModel = hiltViewModel()) {
    // These loads are made straight from the composable body rather than inside an effect, so
    // every recomposition issues them again; the screen reads the results through the view-model
    // properties below.
    candidateViewModel.getCandidateEntityLocalData()
    candidateViewModel.getCandidateEducationEntityLocalData()
    candidateViewModel.getCandidateExperienceEntityLocalData()
    profileViewModel.getLocalMasterTrade()
    profileViewModel.getLocalMasterLocation()
    profileViewModel.getLocalMasterEducation()
    profileViewModel.getLocalMasterExperience()
    val context = LocalContext.current
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val density = LocalDensity.current
    // A null user id skips both the remote fetch here and the refetch after saving.
    val userId = model.getUserId()
    userId?.let {
        candidateViewModel.getCandidate(it)
        candidateViewModel.candidateResponse
    }
    // This is read on every composition, but candidateState below is seeded from it only once,
    // because its remember has no key; local data that arrives later does not change the fields.
    val candidateLocalResponse = candidateViewModel.candidateLocalResponse
    // True while the current-salary menu is open. A field tap toggles it, and dismissing the menu
    // or picking an item sets it false.
    var showCustomDialogForCurrentSalary by remember {
        mutableStateOf(false)
    }
    var showDialogForExpectedSalary by remember {
        mutableStateOf(false)
    }

    // Either list may be null, and the matching dropdown then opens with no items.
    val currentSalaryList = profileViewModel.localMasterCurrentSalaryResponse
    val expectedSalaryList = profileViewModel.localMasterExpectedSalaryResponse

    // These hold each field's measured pixel size so each menu can match its field's width. They
    // stay Size.Zero, and the menu width stays 0 dp, until onGloballyPositioned first reports.
    val currentSalaryFieldSize = remember { mutableStateOf(Size.Zero) }
    val expectedSalaryFieldSize = remember { mutableStateOf(Size.Zero) }
    // The salary ids come from the nested Master objects rather than from separate fields. For
    // example, a local currentSalary of Master(id = 3) gives currentSalaryId = 3. When there is no
    // local candidate, every field starts null.
    val candidateState = remember { mutableStateOf(
        Candidate(
            id =candidateLocalResponse?.id,
            name=candidateLocalResponse?.name,
            email=candidateLocalResponse?.email,
            gender=candidateLocalResponse?.gender,
            mobileNo=candidateLocalResponse?.mobileNo,
            currentSalary=candidateLocalResponse?.currentSalary,
            expectedSalary=candidateLocalResponse?.expectedSalary,
            currentSalaryId=candidateLocalResponse?.currentSalary?.id,
            expectedSalaryId=candidateLocalResponse?.expectedSalary?.id,
            locationId=candidateLocalResponse?.locationId,
            location=candidateLocalResponse?.location,
            bikeAndDl=candidateLocalResponse?.bikeAndDl,
            trade=candidateLocalResponse?.trade,
            education=candidateLocalResponse?.education,
            experience=candidateLocalResponse?.experience,
            videoResumeVirtualPath=candidateLocalResponse?.videoResumeVirtualPath,
            photoVirtualPath=candidateLocalResponse?.photoVirtualPath,
            profileScore=candidateLocalResponse?.profileScore,
            age=candidateLocalResponse?.age,
            latitude=candidateLocalResponse?.latitude,
            locationPreference=candidateLocalResponse?.locationPreference,
            selectedLocation=candidateLocalResponse?.selectedLocation,
            selected_location_id=candidateLocalResponse?.selected_location_id,
            longitude=candidateLocalResponse?.longitude,
        )
    ) }

    // The Box layers the scrolling form under a bottom-aligned button column, and the 70 dp top
    // spacer pushes the first field down.
    Box(modifier = Modifier

        .fillMaxSize()
        .padding(horizontal = 20.dp)){
    Column(modifier = Modifier

        .fillMaxWidth()
        .fillMaxHeight()
        .verticalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(70.dp))
        Text(text = stringResource(R.string.CurrentSalary), fontSize = 15.sp)
        // The field is disabled and its onValueChange does nothing, so a value can only be set by
        // picking a menu item. When nothing is chosen, the field shows an empty string.
        OutlinedTextField(value = candidateState.value.currentSalary?.masterName ?: "" ,
            enabled = false,
            textStyle = LocalTextStyle.current.copy(color = Color.Black),
            label = { Text("Select") },
            leadingIcon = {
                val icon1= painterResource(R.drawable.dropdown_arrow)
                Icon(
                    painter = icon1,
                    modifier = Modifier
                        .size(18.dp),
                    contentDescription = "arrow"
                )
            },
            onValueChange = {
                            }, modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    //This value is used to assign to the DropDown the same width
                    currentSalaryFieldSize.value = coordinates.size.toSize()
                }
                .height(58.dp)
                .clickable {
                    // Because this toggles, a second tap on the field closes the open menu.
                    showCustomDialogForCurrentSalary = !showCustomDialogForCurrentSalary
                },

        )
        DropdownMenu(
            expanded = showCustomDialogForCurrentSalary,
            onDismissRequest = { showCustomDialogForCurrentSalary = false },
            modifier = Modifier.width(with(density) { currentSalaryFieldSize.value.width.toDp() } )
        ) {
            // Each item's click replaces candidateState with a copy that sets both the Master and
            // its id, keeping the two in step, and then closes the menu.
            currentSalaryList?.let {
                for (i in it.indices){
                    DropdownMenuItem(
                        onClick = {
                            candidateState.value = candidateState.value.copy(
                                currentSalary =  Master(masterName = java.lang.String.valueOf(it[i].masterName), id = it[i].id),
                                currentSalaryId = it[i].id
                            )
                            showCustomDialogForCurrentSalary = false
                        }){
                        // A null masterName is shown as an empty label.
                        Text(it[i].masterName ?: "")
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = stringResource(R.string.WhatSalaryExp), fontSize = 15.sp)
        // Works the same way as the current-salary field, but reads expectedSalary and feeds the
        // second dropdown.
        OutlinedTextField(value = candidateState.value.expectedSalary?.masterName ?: "" ,
            enabled = false,
            textStyle = LocalTextStyle.current.copy(color = Color.Black),
            label = { Text("Select") },
            leadingIcon = {
                val icon1= painterResource(R.drawable.dropdown_arrow)
                Icon(
                    painter = icon1,
                    modifier = Modifier
                        .size(18.dp),
                    contentDescription = "arrow"
                )
            },
            onValueChange = {
                            }, modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    //This value is used to assign to the DropDown the same width
                    expectedSalaryFieldSize.value = coordinates.size.toSize()
                }
                .height(58.dp)
                .clickable {
                    // Tapping toggles the expected-salary menu in the same way as the first field.
                    showDialogForExpectedSalary = !showDialogForExpectedSalary
                },

            )
        // The menu width follows expectedSalaryFieldSize, which is 0 dp until the field is laid
        // out.
        DropdownMenu(
            expanded = showDialogForExpectedSalary,
            onDismissRequest = { showDialogForExpectedSalary= false },
            modifier = Modifier.width(with(density) { expectedSalaryFieldSize.value.width.toDp() } )
        ) {
            // Picking an item writes both expectedSalary and expectedSalaryId, then closes this
            // menu.
            expectedSalaryList?.let {
                for (i in it.indices){
                    DropdownMenuItem(
                        onClick = {
                            candidateState.value = candidateState.value.copy(
                                expectedSalary =  Master(masterName = java.lang.String.valueOf(it[i].masterName), id = it[i].id),
                                expectedSalaryId = it[i].id
                            )
                            showDialogForExpectedSalary= false
                        }){
                        Text(it[i].masterName ?: "")
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
        // Sits at the bottom of the Box, over the scrolling column, and the 60 dp spacer below the
        // button lifts it off the screen edge.
        Column(modifier = Modifier.align(Alignment.BottomCenter)){
            Button(
                onClick = {
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        // Only the id and the four salary fields are filled in here, and every
                        // other Candidate field is left null. The full edited state is passed
                        // separately as the second argument.
                        val candidateLocal1 = Candidate(
                            id =candidateLocalResponse?.id,
                            currentSalary=candidateState.value.currentSalary,
                            expectedSalary=candidateState.value.expectedSalary,
                            currentSalaryId=candidateState.value.currentSalaryId,
                            expectedSalaryId=candidateState.value.expectedSalaryId,
                        )
                        // The call is made only when the active network reports as connected; a
                        // null networkInfo counts as offline.
                        candidateViewModel.updateCandidate(candidateLocal1,candidateState.value)
                        // Navigation runs straight after updateCandidate is called, without this
                        // code waiting on any result from it.
                        navController.navigate(NavigationItems.Location.route)
                        // Asks for the candidate again after the save so that candidateResponse is
                        // reloaded.
                        userId?.let { candidateViewModel.getCandidate(it) }
                    } else {
                        // When offline, nothing is sent and the screen stays put, showing a long
                        // toast.
                        showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                    contentColor = Color.White
                ),
            ) {
                // The button label is hard-coded text rather than a string resource.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 5.dp),
                    text = "SAVE & NEXT",
                )
            }
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}
