/*
 * Shows a Compose form for editing one education entry of a candidate, seeded once from
 * candidateViewModel.candidateEducations into a local EducationModel held in remembered state.
 * Education, trade, college and passing year are picked from dropdowns: the master lists come from
 * ProfileViewModel, and trade and college can be narrowed by a search box. The college is reached
 * through a cascade in which the state choice loads districts and the district choice loads
 * colleges, each step clearing the steps after it. Save checks the education and trade, then
 * passes the edited model to updateMultipleEducation. Delete asks for confirmation and calls
 * deleteMultipleEducation. Both then navigate to the Profile route.
 */
package com.obsaza.user.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.LocalTextStyle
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
 * Every selection lives in remember state local to this composable, so nothing is written back to
 * a view model until Save or Delete is pressed, and leaving the screen any other way drops the
 * edits.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditEducationScreen(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    profileViewModel: ProfileViewModel, model: DataStoreViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Each flag opens one menu, except two. showDialogForCollege shows or hides the
    // state/district/college button group, and showDialogForCollegeList opens the college menu
    // that the third of those buttons toggles.
    var showDialogForEducation by remember { mutableStateOf(false) }
    // Filter text for the trade menu only. It is cleared after a trade is picked but kept when the
    // menu is dismissed, so reopening shows the same filtered list.
    var searchQuery by remember { mutableStateOf("") }
    var showDialogForTrade by remember { mutableStateOf(false) }
    var showDialogForCollege by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showDialogForState by remember { mutableStateOf(false) }
    var showDialogForDistrict by remember { mutableStateOf(false) }
    var showDialogForCollegeList by remember { mutableStateOf(false) }
    var showDialogForPassingYear by remember { mutableStateOf(false) }

    val density = LocalDensity.current
    // Measured sizes of the read-only fields, used to make each dropdown as wide as its field.
    // They start at Size.Zero and are filled by onGloballyPositioned after layout, which happens
    // before any field can be tapped.
    var textFieldSize1 by remember { mutableStateOf(Size.Zero) }
    var textFieldSize2 by remember { mutableStateOf(Size.Zero) }
    var textFieldSize3 by remember { mutableStateOf(Size.Zero) }
    var textFieldSize4 by remember { mutableStateOf(Size.Zero) }

    // The entry being edited. It may be null, and then every field of the local model starts as
    // null and both Save and Delete skip their view model calls, since both need its id.
    val candidateEducations = candidateViewModel.candidateEducations

    // remember has no keys, so the model is built only on first composition; a later change to
    // candidateEducations does not reset edits already made here.
    var educationModel by remember {
        mutableStateOf(
            EducationModel(
                id = candidateEducations?.id,
                education = candidateEducations?.education,
                trade = candidateEducations?.trade,
                collegeInstitute = candidateEducations?.collegeInstitute,
                passingYear = candidateEducations?.passingYear,
                candidateId = candidateEducations?.candidateId,
                educationId = candidateEducations?.educationId,
                tradeId = candidateEducations?.tradeId,
                collegeInstituteId = candidateEducations?.collegeInstituteId
            )
        )
    }

    val masterTradeResponse = profileViewModel.localMasterTradeResponse

    val masterEducationResponse = profileViewModel.localMasterEducationResponse
    val educationList = masterEducationResponse?.map { it.masterName }
    val collegeResponse = profileViewModel.localMasterCollegeResponse
    val collegeNameList = collegeResponse?.map { it.masterName }

    // Fixed choices, newest first, 16 years from 2025 down to 2010. A stored year outside this
    // range still shows in the field but cannot be picked again once changed.
    val passingYearList =
        listOf(2025, 2024, 2023, 2022, 2021, 2020, 2019, 2018, 2017, 2016, 2015, 2014, 2013, 2012, 2011, 2010)
    var stateSelection by remember { mutableStateOf<List<String>?>(null) }
    // 0 means "no state chosen" and keeps the district button disabled. A state whose id is null
    // is also stored as 0, so picking it leaves the district button disabled.
    var stateValue by remember { mutableStateOf(0) }
    var stateValueName by remember { mutableStateOf("") }
    // Same 0 rule for the district, which gates the college button. Both are reset to 0 or empty
    // whenever the step before them changes.
    var districtValueId by remember { mutableStateOf(0) }
    var districtValueMasterName by remember { mutableStateOf("") }
    var collegeValueId by remember { mutableStateOf(0) }
    var collegeValueMasterName by remember { mutableStateOf("") }
    // College search text. It is not cleared on selection, so it stays applied to the next college
    // list that loads.
    var searchCollege by remember { mutableStateOf("") }
    val getStateList = profileViewModel.getStateList
    val style = LocalTextStyle.current.copy(color = Color.Black)

    // The Box holds two children: the scrolling form and a button column aligned to its bottom,
    // which is drawn over the lower part of the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .scrollable(
                rememberScrollState(),
                orientation = Orientation.Vertical,
            )

            .padding(horizontal = 20.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ) {
            // Top gap before the first question.
            Spacer(modifier = Modifier.height(70.dp))
            Text(text = stringResource(R.string.WhatEducation), fontSize = 18.sp)
            // Shows the chosen education's name, or an empty field when there is none or its name
            // is null.
            val educationName = educationModel.education?.masterName ?: ""
            // With enabled = false the field takes no typing or focus, and the clickable modifier
            // turns it into a toggle for the education menu; onValueChange is empty because the
            // value only changes through the menu.
            OutlinedTextField(
                value = educationName,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        textFieldSize1 = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable { showDialogForEducation = !showDialogForEducation },
                enabled = false,
                readOnly = false,
                textStyle = style,
                label = { Text(text = "Education") },
                leadingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) }
            )
            // Width comes from the measured field size converted to dp through the current
            // density, so the menu lines up with the field.
            DropdownMenu(
                expanded = showDialogForEducation,
                onDismissRequest = { showDialogForEducation = false },
                modifier = Modifier
                    .width(
                        with(density) {
                            textFieldSize1.width.toDp()
                        })
            ) {
                // With no master list loaded the menu opens empty.
                if (masterEducationResponse != null) {
                    for (master in masterEducationResponse) {
                        // Picking stores the whole master entry (id and name) as education and
                        // closes the menu.
                        DropdownMenuItem(
                            onClick = {
                                educationModel = educationModel.copy(education = master)
                                showDialogForEducation = false
                            }
                        ) {
                            Text(text = master.masterName ?: "")
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            Text(text = stringResource(R.string.Trade), fontSize = 15.sp)
            // Same read-only pattern as the education field, showing the chosen trade's name or an
            // empty value.
            val tradeName = educationModel.trade?.masterName ?: ""
            OutlinedTextField(
                value = tradeName,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        textFieldSize2 = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable { showDialogForTrade = !showDialogForTrade },
                enabled = false,
                readOnly = false,
                textStyle = style,
                label = { Text(text = "Trade") },
                leadingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) }
            )
            // Trade menu, headed by a search field that filters the master trade list as the user
            // types.
            DropdownMenu(
                expanded = showDialogForTrade,
                onDismissRequest = { showDialogForTrade = false },
                modifier = Modifier
                    .width(with(density) { textFieldSize2.width.toDp() })
            ) {
                // Each keystroke updates searchQuery, which recomposes the menu and re-runs the
                // filter below.
                TextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier
                        .padding(10.dp)
                        .height(50.dp)
                        .fillMaxWidth(),
                    placeholder = { Text(text = "Search") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    shape = RoundedCornerShape(10.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                // Case-insensitive substring match. An empty query matches every trade, and trades
                // with a null name are always left out because the comparison with true fails. For
                // example, the query "elec" keeps "Electrician" but not "Fitter".
                masterTradeResponse?.filter { it.masterName?.contains(searchQuery, ignoreCase = true) == true }
                    ?.forEach { trade ->
                        DropdownMenuItem(
                            onClick = {
                                educationModel = educationModel.copy(trade = trade)
                                showDialogForTrade = false
                                searchQuery = ""
                            }
                        ) {
                            Text(text = trade.masterName ?: "")
                        }
                    }
            }
            Spacer(modifier = Modifier.height(18.dp))
            Text(text = stringResource(R.string.CollegeName), fontSize = 15.sp)
            // Shows the saved college name from the model, or the one chosen through the cascade
            // below.
            val collegeName = educationModel.collegeInstitute?.masterName ?: ""
            // Unlike the other fields, tapping this one does not open a menu. It toggles the
            // state/district/college buttons further down.
            OutlinedTextField(
                value = collegeName,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        textFieldSize3 = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable { showDialogForCollege = !showDialogForCollege },
                enabled = false,
                readOnly = false,
                textStyle = style,
                label = { Text(text = "College") },
                leadingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) }
            )
            // College menu. It is opened by the third cascade button and, having no width
            // modifier, sizes itself to its content.
            DropdownMenu(
                expanded = showDialogForCollegeList,
                onDismissRequest = { showDialogForCollegeList = false },
            ) {
                // Read each time the menu content composes, so it reflects the latest list fetched
                // by getCollegeList.
                val getCollegeList = profileViewModel.getCollegeList
                // Exact text match against the view model message; a null message counts as no
                // match and the list branch runs.
                if (profileViewModel.collegeMessage?.equals("No College Institutes are found") == true) {
                    Text(text = "No Colleges Available")
                } else {
                    // Until a list has been loaded the menu opens empty, with no search field.
                    if (getCollegeList != null) {
                        TextField(
                            value = searchCollege,
                            onValueChange = {
                                searchCollege = it
                            },
                            modifier = Modifier
                                .padding(10.dp)
                                .height(50.dp)
                                .fillMaxWidth(),
                            placeholder = { Text(text = "Search") },
                            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                            shape = RoundedCornerShape(10.dp),
                            colors = TextFieldDefaults.textFieldColors(
                                backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent
                            )
                        )
                        // Choosing a college writes the college and its collegeInstituteId into
                        // the model. It also sets showDialogForCollege to false, which hides the
                        // state/district/college buttons again.
                        getCollegeList.filter {
                            // Same filter rules as the trade search: case-insensitive, an empty
                            // query keeps all entries, and null names are dropped. Each filtered
                            // entry becomes one menu item.
                            it.masterName?.contains(
                                searchCollege,
                                ignoreCase = true
                            ) == true
                        }
                            .map { collegeList ->
                                DropdownMenuItem(
                                    onClick = {
                                        showDialogForCollegeList = false
                                        collegeValueId = collegeList.id ?: 0
                                        collegeValueMasterName = collegeList.masterName.toString()
                                        educationModel = educationModel.copy(
                                            collegeInstitute = collegeList.id?.let { Master(it, collegeList.masterName) },
                                            collegeInstituteId = collegeList.id
                                        )
                                        showDialogForCollege = false
                                    }
                                )
                                {
                                    Text(text = collegeList.masterName.toString())
                                }
                            }
                    }
                }
            }
            // State menu, sized to the education field's width because the cascade buttons have no
            // measured width of their own.
            DropdownMenu(
                expanded = showDialogForState,
                onDismissRequest = { showDialogForState = false },
                modifier = Modifier.width(with(density) { textFieldSize1.width.toDp() })
            ) {
                // Picking a state clears the district and college both locally and in the model,
                // so a college from the old district cannot be saved against the new state, and
                // then requests that state's districts.
                getStateList?.forEach { stateItem ->
                    DropdownMenuItem(
                        onClick = {
                            showDialogForState = false
                            stateValue = stateItem.id ?: 0
                            stateValueName = stateItem.masterName.toString()
                            districtValueId = 0
                            districtValueMasterName = ""
                            collegeValueId = 0
                            collegeValueMasterName = ""
                            educationModel = educationModel.copy(collegeInstitute = null, collegeInstituteId = null)
                            profileViewModel.getDistrictList(stateValue)
                        }
                    ) {
                        Text(text = stateItem.masterName.toString())
                    }
                }
            }
            // District menu, also sized to the education field.
            DropdownMenu(
                expanded = showDialogForDistrict,
                onDismissRequest = { showDialogForDistrict = false },
                modifier = Modifier.width(with(density) { textFieldSize1.width.toDp() })
            ) {
                val getDistrictList = profileViewModel.getDistrictList
                // Exact text match; because this is checked first, the "no districts" text wins
                // even when an older district list is still held.
                if (profileViewModel.message == "No districts are found") {
                    Text(text = "No Districts Available")
                } else if (getDistrictList != null) {
                    // Picking a district clears only the college, then requests that district's
                    // colleges through getCollegeList.
                    getDistrictList.forEach { district ->
                        DropdownMenuItem(
                            onClick = {
                                showDialogForDistrict = false
                                districtValueId = district.id ?: 0
                                districtValueMasterName = district.masterName.toString()
                                collegeValueId = 0
                                collegeValueMasterName = ""
                                educationModel = educationModel.copy(collegeInstitute = null, collegeInstituteId = null)
                                profileViewModel.getCollegeList(districtValueId)
                            }
                        ) {
                            Text(text = district.masterName.toString())
                        }
                    }
                }
            }
            // Visible only while showDialogForCollege is true. The three buttons form a chain:
            // state is always enabled, district needs stateValue != 0, and college needs
            // districtValueId != 0.
            if (showDialogForCollege) {
                Button(
                    onClick = { showDialogForState = !showDialogForState },
                    modifier = Modifier.padding(top = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    )
                ) {
                    // Shows the chosen state's name once one is picked, otherwise the "select
                    // state" prompt.
                    Text(
                        text = if (stateValue != 0) stateValueName else stringResource(R.string.SelectState)
                    )
                }
                Button(
                    onClick = { showDialogForDistrict = !showDialogForDistrict },
                    modifier = Modifier.padding(top = 8.dp),
                    enabled = stateValue != 0,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    )
                ) {
                    // Same label rule for the district.
                    Text(
                        text = if (districtValueId != 0) districtValueMasterName else stringResource(R.string.SelectDistrict)
                    )
                }
                // Toggles the college menu declared above, after the district menu and this button
                // have made a list available.
                Button(
                    onClick = {
                        showDialogForCollegeList = !showDialogForCollegeList
                        println("showDialogForCollegeList1")
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    enabled = districtValueId != 0,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    )
                ) {
                    // Same label rule for the college.
                    Text(
                        text = if (collegeValueId != 0) collegeValueMasterName else stringResource(R.string.SelectCollege)
                    )
                }
            }
            Spacer(modifier = Modifier.height(18.dp))
            Text(text = stringResource(R.string.WhatPassingYear), fontSize = 15.sp)
            // A missing year is shown as an empty field instead of "null"
            val passingYearName =
                if (educationModel.passingYear.toString() != "null") educationModel.passingYear.toString() else ""
            // Same read-only, tap-to-toggle pattern, opening the year menu.
            OutlinedTextField(
                value = passingYearName,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        textFieldSize4 = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable { showDialogForPassingYear = !showDialogForPassingYear },
                enabled = false,
                readOnly = false,
                textStyle = style,
                label = { Text(text = "Passing Year") },
                leadingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) }
            )
            // Year menu, sized to the measured year field.
            DropdownMenu(
                expanded = showDialogForPassingYear,
                onDismissRequest = { showDialogForPassingYear = false },
                modifier = Modifier.width(with(density) { textFieldSize4.width.toDp() })
            ) {
                for (year in passingYearList) {
                    DropdownMenuItem(
                        onClick = {
                            educationModel = educationModel.copy(passingYear = year)
                            showDialogForPassingYear = false
                        }
                    ) {
                        Text(text = year.toString())
                    }
                }
            }
            // Extra space at the end of the scroll content, so the last field can scroll up past
            // the Save/Delete column drawn over the bottom of the Box.
            Spacer(modifier = Modifier.height(80.dp))
        }

        // Pinned to the bottom of the Box and outside the scrolling column, so Save and Delete
        // stay in place while the form scrolls.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Save checks education first and then trade. Each must have a name that is neither
            // null nor empty, so at most one of the two toasts shows per tap.
            Button(
                onClick = {
                    if (educationModel.education?.masterName != "" && educationModel.education?.masterName != null) {
                        if (educationModel.trade?.masterName != "" && educationModel.trade?.masterName != null) {
                            // The update and navigation run only when the loaded entry has an id.
                            // Without one, a valid form does nothing and shows no message.
                            candidateEducations?.id?.let {

                                // The first argument is the entry id. A fresh EducationModel is
                                // built from the edited fields with the original id, and the live
                                // educationModel is passed as the third argument.
                                candidateViewModel.updateMultipleEducation(

                                    it, EducationModel(
                                        id = candidateEducations.id,
                                        education = educationModel.education,
                                        trade = educationModel.trade,
                                        collegeInstitute = educationModel.collegeInstitute,
                                        passingYear = educationModel.passingYear,
                                        educationId = educationModel.educationId,
                                        tradeId = educationModel.tradeId,
                                        collegeInstituteId = educationModel.collegeInstituteId
                                    ), educationModel
                                )
                                // Navigation is issued in the same click, right after the update
                                // call returns.
                                navController.navigate(NavigationItems.Profile.route)
                            }

                        } else {
                            // Shown only when the education check passed but the trade name is
                            // null or empty.
                            Toast.makeText(
                                context,
                                "Please fill your Trade",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        // Shown when no education name is chosen, and the trade is not checked in
                        // that case.
                        Toast.makeText(
                            context,
                            "Please fill your Education",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                    contentColor = Color.White
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
            ) {
                // Label of the only button that saves the edits.
                Text(text = "Save")
            }
            // Both the Box and the Text inside it open the delete dialog, so a tap anywhere across
            // the row's width works.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { showDeleteDialog = true },

                contentAlignment = Alignment.Center // Center content within the Box

            ) {
                Text(
                    text = "Delete Education",
                    modifier = Modifier
                        .clickable {
                            showDeleteDialog = true
                        }
                        .padding(top = 10.dp),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // Gap between the delete text and the space reserved for the dialog.
            Spacer(modifier = Modifier.height(20.dp))
            // The dialog exists only while the flag is true. Dismissing it, or tapping "No",
            // resets the flag without touching data.
            if (showDeleteDialog) {
                AlertDialog(
                    onDismissRequest = {
                        showDeleteDialog = false // Dismiss the AlertDialog
                    },
                    confirmButton = {
                        Button(
                            onClick = {
                                candidateEducations?.id?.let {
                                    // Delete is called only when the entry has an id, but the
                                    // dialog closes and Profile is navigated to in every case.
                                    candidateViewModel.deleteMultipleEducation(it, educationModel, candidateEducations)
                                }
                                showDeleteDialog = false
                                navController.navigate(NavigationItems.Profile.route)
                            }
                        ) {
                            Text(text = "Yes")
                        }
                    },
                    dismissButton = {
                        Button(
                            onClick = {
                                // Handle cancel button click (dismiss the dialog)
                                showDeleteDialog = false // Dismiss the AlertDialog
                            }
                        ) {
                            // Label of the cancel choice, which only clears showDeleteDialog.
                            Text(text = "No")
                        }
                    },
                    title = { Text(text = "Delete Education") },
                    text = { Text(text = "Are you sure you want to delete this education?") }
                )
            }

            // Bottom gap under the delete text inside the pinned column.
            Spacer(modifier = Modifier.height(60.dp))
        }
    }

}
