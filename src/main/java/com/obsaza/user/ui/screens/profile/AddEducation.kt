/*
 * Builds a Compose form that collects one education entry (education, trade, college and passing
 * year) and submits it for the current candidate. Each field is a read-only outlined text field
 * whose tap toggles a DropdownMenu, and every pick is stored as a Master inside one remembered
 * EducationModel that the fields display. The college is chosen through a cascade: picking a state
 * calls profileViewModel.getDistrictList, picking a district calls
 * profileViewModel.getCollegeList, and each step clears the choices below it. The option lists are
 * read from ProfileViewModel properties as the screen recomposes. Submit requires an education,
 * then passes an EducationModel of ids and year to CandidateViewModel.createMultipleEducation and
 * navigates to the profile route.
 */
package com.obsaza.user.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.data.model.educationModel.EducationModel
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel

/**
 * Renders the add-education form; candidateViewModel receives the submitted entry,
 * profileViewModel supplies every option list and the state/district/college lookups, and model
 * supplies the candidate id used at submit time.
 */
@Composable
fun AddEducation(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    profileViewModel: ProfileViewModel,

    model: DataStoreViewModel = hiltViewModel(),
) {

    // Captured during composition because the Submit onClick lambda needs a Context for its Toast
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    // Each of these holds the pixel size of its text field, recorded by onGloballyPositioned, so
    // the matching DropdownMenu can be given the field's width; they start at Size.Zero until the
    // first layout pass reports a size.
    var educationFieldSize by remember { mutableStateOf(Size.Zero) }
    var tradeFieldSize by remember { mutableStateOf(Size.Zero) }
    var collegeFieldSize by remember { mutableStateOf(Size.Zero) }
    var passingYearFieldSize by remember { mutableStateOf(Size.Zero) }
    // Working copy of the form: selections are kept as whole Master objects so the fields can show
    // masterName, while submit later extracts only the ids; every change goes through copy so
    // Compose sees a new value and recomposes.
    var educationModel by remember {
        mutableStateOf(EducationModel())
    }
    // Fixed choices for the passing-year menu, sixteen years listed newest first from 2025 down to
    // 2010.
    val passingYears = listOf(2025, 2024, 2023, 2022, 2021, 2020, 2019, 2018, 2017, 2016,2015,2014,2013,2012,2011,2010)

    // Read once per composition; the state menu renders whatever this holds, and a null value
    // leaves the menu empty.
    val stateList = profileViewModel.getStateList
    var collegeValueName by remember { mutableStateOf("")  }
    // An id of 0 marks "nothing chosen" for college, district and state; the cascade buttons test
    // these ids against 0 to decide their label and whether they are enabled.
    var collegeValueId by remember { mutableStateOf(0)  }
    var districtValueName by remember { mutableStateOf("") }
    var districtValueId by remember { mutableStateOf(0) }
    var stateValueId by remember { mutableStateOf(0) }
    // Each show flag drives the expanded value of one DropdownMenu; field taps flip it and
    // onDismissRequest or an item click sets it back to false.
    var showEducationDialog by remember {
        mutableStateOf(false)
    }

    var showTradeDialog by remember {
        mutableStateOf(false)
    }

    var showCollegeDialog by remember {
        mutableStateOf(false)
    }

    var showPassingYearDialog by remember {
        mutableStateOf(false)
    }


    // The education, trade and college master lists come straight from the view model, so the
    // menus below show whatever it holds at the time of recomposition and show no items while a
    // list is null.
    val localMasterEducationResponse = profileViewModel.localMasterEducationResponse

    val localMasterTradeResponse = profileViewModel.localMasterTradeResponse

    val localMasterCollegeResponse = profileViewModel.localMasterCollegeResponse
    var pendingList by remember {
        mutableStateOf<List<String>?>(null)
    }


    val localMasterEducationResponseList = localMasterEducationResponse?.map {
        it.masterName
    }

    val localMasterCollegeResponseList = localMasterCollegeResponse?.map {
        it.masterName
    }

    // Search text for the trade menu; it filters items case-insensitively and is cleared after a
    // trade is picked so the next opening starts unfiltered.
    var searchTrade by remember {
        mutableStateOf("")
    }

    var searchCollege by remember {
        mutableStateOf("")
    }

    var showStateDialog by remember {
        mutableStateOf(false)
    }

    var showDistrictDialog by remember {
        mutableStateOf(false)
    }

    // Separate from showCollegeDialog: that flag reveals the state/district/college buttons, while
    // this one expands the actual college list menu.
    var showCollegeListDialog by remember {
        mutableStateOf(false)
    }

    var stateValueName by remember { mutableStateOf("") }


    Box(modifier = Modifier
        .fillMaxSize()
        .scrollable(rememberScrollState(), Orientation.Vertical)
        .padding(horizontal = 20.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(70.dp))
            Text(
                text = stringResource(R.string.WhatEducation).toString(),
                fontSize = 18.sp
            )
            // The field is disabled so it cannot be typed into; taps are handled by the clickable
            // modifier, which toggles the education menu, and the value mirrors the picked
            // education name or shows nothing before a pick.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        educationFieldSize = it.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        showEducationDialog = !showEducationDialog
                    },
                value = educationModel.education?.masterName ?: "",
                enabled = false,
                onValueChange = {
                },
                textStyle = LocalTextStyle.current.copy(
                    color = Color.Black,
                ),
                label = { Text(text = "Education") },
                leadingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) }
            )
            // Width is converted from the recorded pixel size to dp so the menu lines up with the
            // field; before layout the width is zero.
            DropdownMenu(
                modifier = Modifier
                    .width(
                        with(LocalDensity.current) { educationFieldSize.width.toDp() },
                    ),
                expanded = showEducationDialog,
                onDismissRequest = { showEducationDialog = false }
            ) {
                // One item per education master; choosing one replaces only the education part of
                // educationModel and closes the menu.
                localMasterEducationResponse?.forEach { educationLists ->
                    DropdownMenuItem(
                        onClick = {
                            educationModel = educationModel.copy(
                                education = educationLists
                            )
                            showEducationDialog = false
                        }
                    ) {
                        Text(text = educationLists.masterName.toString())
                    }
                }
            }
            Spacer(Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.Trade).toString(),
                fontSize = 15.sp
            )
            // Same read-only pattern as the education field, here bound to the trade selection and
            // the trade menu flag.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        tradeFieldSize = it.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        showTradeDialog = !showTradeDialog
                    },
                value = educationModel.trade?.masterName ?: "",
                enabled = false,
                onValueChange = {

                },
                textStyle = LocalTextStyle.current.copy(
                    color = Color.Black,
                ),
                label = { Text(text = "Trade") },
                leadingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) }
            )
            DropdownMenu(
                modifier = Modifier
                    .width(
                        with(LocalDensity.current) { tradeFieldSize.width.toDp() },
                    ),
                expanded = showTradeDialog,
                onDismissRequest = { showTradeDialog = false }
            ) {
                // Search box shown at the top of the trade menu; typing updates searchTrade, which
                // recomposes the filtered item list below it.
                TextField(
                    value = searchTrade,
                    onValueChange = { searchTrade = it },
                    modifier = Modifier
                        .padding(10.dp)
                        .height(50.dp)
                        .fillMaxWidth(),
                    placeholder = { Text(text = "Search") },
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    shape = RoundedCornerShape(10.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                )
                // Items whose masterName is null never match because the null case falls back to
                // false, so unnamed trades are never offered.
                localMasterTradeResponse?.filter {
                    it.masterName?.contains(searchTrade, true) ?: false
                }?.forEach { tradeLists ->
                    DropdownMenuItem(
                        onClick = {
                            educationModel = educationModel.copy(
                                trade = tradeLists
                            )
                            showTradeDialog = false
                            searchTrade = ""
                        }
                    ) {
                        Text(text = tradeLists.masterName.toString())
                    }
                }
            }
            Spacer(Modifier.height(18.dp))
            Text(
                text = stringResource(R.string.CollegeName).toString(),
                fontSize = 15.sp
            )
            // Tapping the college field does not open a list directly; it toggles
            // showCollegeDialog, which shows the state, district and college buttons further down.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        collegeFieldSize = it.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        showCollegeDialog = !showCollegeDialog
                    },
                value = educationModel.collegeInstitute?.masterName ?: "",
                enabled = false,
                onValueChange = {

                },
                textStyle = LocalTextStyle.current.copy(
                    color = Color.Black,
                ),
                label = { Text(text = "College") },
                leadingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) }
            )
            // This menu has no width modifier, unlike the others, so it sizes to its own content
            // and is opened only by the college button inside the cascade.
            DropdownMenu(
                expanded = showCollegeListDialog,
                onDismissRequest = { showCollegeListDialog = false }
            ) {
                // The college list is read inside the menu content, so it reflects whatever
                // getCollegeList holds when the menu composes after a district has been chosen.
                val collegeList = profileViewModel.getCollegeList
                // An exact match on this view-model message shows a plain notice instead of the
                // search box and items; if the message differs and the list is null, the menu
                // shows nothing.
                if (profileViewModel.collegeMessage == "No College Institutes are found") {
                    Text(text = "No Colleges Available")
                } else if (collegeList != null) {
                    TextField(
                        value = searchCollege,
                        onValueChange = { searchCollege = it },
                        modifier = Modifier
                            .padding(10.dp)
                            .height(50.dp)
                            .fillMaxWidth(),
                        placeholder = { Text(text = "Search") },
                        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        ),
                    )
                    // Filtering matches case-insensitively on masterName, and the search text is
                    // not cleared after a pick, so a reopened menu keeps the last filter.
                    collegeList.filter {
                        it.masterName?.contains(searchCollege, true) ?: false
                    }.forEach { collegeLists ->
                        DropdownMenuItem(
                            onClick = {
                                collegeValueId = collegeLists.id!!
                                collegeValueName = collegeLists.masterName.toString()
                                educationModel = educationModel.copy(
                                    collegeInstitute = Master(
                                        id = collegeValueId,
                                        masterName = collegeValueName
                                    )
                                )
                                showCollegeListDialog = false
                                showCollegeDialog=false
                            }
                        ) {
                            Text(text = collegeLists.masterName.toString())
                        }
                    }
                }
            }
            DropdownMenu(
                modifier = Modifier
                    .width(
                        with(LocalDensity.current) { educationFieldSize.width.toDp() },
                    ),
                expanded = showStateDialog,
                onDismissRequest = { showStateDialog = false }
            ) {
                // Choosing a state resets the district and college ids, names and the stored
                // college, so a college from a previously chosen state cannot remain selected, and
                // then asks the view model for that state's districts with the new id.
                stateList?.forEach { states ->
                    DropdownMenuItem(
                        onClick = {
                            stateValueId = states.id!!
                            stateValueName = states.masterName.toString()
                            districtValueId = 0
                            districtValueName = ""
                            collegeValueId = 0
                            collegeValueName = ""
                            educationModel = educationModel.copy(collegeInstitute = null)
                            showStateDialog = false
                            profileViewModel.getDistrictList(stateValueId)
                        }
                    ) {
                        Text(text = states.masterName.toString())
                    }
                }
            }
            // Reuses the education field's width rather than recording its own, since the district
            // button has no size tracking.
            DropdownMenu(
                modifier = Modifier
                    .width(
                        with(LocalDensity.current) { educationFieldSize.width.toDp() },
                    ),
                expanded = showDistrictDialog,
                onDismissRequest = { showDistrictDialog = false }
            ) {
                val districtList = profileViewModel.getDistrictList
                // Same message check as the college menu, here against the district message text;
                // a null list with a different message renders nothing.
                if (profileViewModel.message == "No districts are found") {
                    Text(text = "No Districts Available")
                } else if (districtList != null) {
                    districtList.forEach { districts ->
                        DropdownMenuItem(
                            onClick = {
                                districtValueId = districts.id!!
                                districtValueName = districts.masterName.toString()
                                collegeValueId = 0
                                collegeValueName = ""
                                educationModel = educationModel.copy(collegeInstitute = null)
                                showDistrictDialog = false
                                profileViewModel.getCollegeList(districtValueId)
                            }
                        ) {
                            Text(text = districts.masterName.toString())
                        }
                    }
                }
            }
            // State, district and college pickers appear once the college field is opened
            if (showCollegeDialog) {
                // The state button label switches from the SelectState resource to the picked
                // state name once stateValueId is nonzero.
                Button(
                    modifier = Modifier.padding(top = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    ),
                    onClick = {
                        showStateDialog = !showStateDialog
                    }
                ) {
                    Text(
                        text = if (stateValueId != 0) stateValueName.toString()
                        else stringResource(R.string.SelectState)
                    )
                }
                // Enabled only after a state is chosen, which enforces the order state, then
                // district, then college.
                Button(
                    modifier = Modifier.padding(top = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    ),
                    enabled = stateValueId != 0,
                    onClick = {
                        showDistrictDialog = !showDistrictDialog
                    }
                ) {
                    Text(
                        text = if (districtValueId != 0) districtValueName.toString()
                        else stringResource(R.string.SelectDistrict)
                    )
                }
                // Enabled only after a district is chosen; clicking it toggles the college list
                // menu declared above.
                Button(
                    modifier = Modifier.padding(top = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    ),
                    enabled = districtValueId != 0,
                    onClick = {
                        showCollegeListDialog = !showCollegeListDialog
                        println("showDialogForCollegeList1")
                    }
                ) {
                    Text(
                        text = if (collegeValueId != 0) collegeValueName.toString()
                        else stringResource(R.string.SelectCollege)
                    )
                }
            }
            Spacer(Modifier.height(18.dp))
            Text(
                text = stringResource(R.string.WhatPassingYear).toString(),
                fontSize = 15.sp
            )
            // Same read-only pattern as the other fields, bound to the passing-year selection and
            // its menu flag.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        passingYearFieldSize = it.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        showPassingYearDialog = !showPassingYearDialog
                    },
                value = if(educationModel.passingYear.toString() != "null"){
                        educationModel.passingYear.toString()
                    }else {
                    ""
                },
                enabled = false,
                onValueChange = {

                },
                textStyle = LocalTextStyle.current.copy(
                    color = Color.Black,
                ),
                label = { Text(text = "Passing Year") },
                leadingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) }
            )
            DropdownMenu(
                modifier = Modifier
                    .width(
                        with(LocalDensity.current) { passingYearFieldSize.width.toDp() },
                    ),
                expanded = showPassingYearDialog,
                onDismissRequest = { showPassingYearDialog = false }
            ) {
                // One item per entry in passingYears; a click stores that Int as passingYear and
                // closes the menu.
                passingYears.forEach { year ->
                    DropdownMenuItem(
                        onClick = {
                            educationModel = educationModel.copy(
                                passingYear = year
                            )
                            showPassingYearDialog = false
                        }
                    ) {
                        Text(text = year.toString())
                    }
                }
            }
            // Trailing space lets the last field scroll clear of the Submit column, which is drawn
            // over the bottom of the Box.
            Spacer(Modifier.height(80.dp))
        }
        // Aligned to the bottom of the Box and drawn after the scrolling column, so the Submit
        // button stays pinned on top of the form while it scrolls.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only the education is required; trade, college and passing year may still be null
            // and are sent as null ids or year.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                    contentColor = Color.White
                ),
                onClick = {
                   if(educationModel.education?.masterName == null || educationModel.education?.masterName == ""){
                       Toast.makeText(context,"Please fill your Education",Toast.LENGTH_LONG).show()

                   }else{
                       // The request is made only when getCandidateId returns non-null; the
                       // EducationModel sent carries ids and the year rather than the Master
                       // objects held for display.
                       model.getCandidateId()?.let {
                           candidateViewModel.createMultipleEducation(
                               it,
                               EducationModel(
                                   passingYear = educationModel.passingYear,
                                   educationId = educationModel.education?.id,
                                   tradeId = educationModel.trade?.id,

                                   collegeInstituteId = educationModel.collegeInstitute?.id
                               )
                           )
                       }
                       // Navigation follows right after the create call in the same click, and it
                       // also runs when no candidate id was available and nothing was sent.
                       navController.navigate(
                           route = NavigationItems.Profile.route
                       )
                   }
                }
            ) {
                Text(text = "Submit")
            }
            Spacer(Modifier.height(60.dp))
        }
    }

}
