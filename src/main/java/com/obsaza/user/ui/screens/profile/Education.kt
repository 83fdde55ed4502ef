/*
 * Builds the education step of a profile flow as a Compose form. The user picks an education
 * level, trade, college and passing year, then submits them as ids and moves on to the experience
 * step. All selections live in one remembered EducationModel state, and each dropdown replaces it
 * through copy. Menus open by toggling boolean flags and take their width from the measured size
 * of their field. College choice is a cascade of state, district and college: each pick clears the
 * lower levels and asks ProfileViewModel to load the next list, which the menus then read back
 * from its properties. AutoCompleteTextView is a generic searchable list whose search box is
 * QuerySearch.
 */
package com.obsaza.user.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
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
 * Reads master lists and the cascade results from profileViewModel, and sends the final submission
 * through candidateViewModel. The DataStoreViewModel supplies the user and candidate ids. Nothing
 * is returned: the only outputs are the create call and the navigation to the Experience route.
 */
@Composable
fun Education(
    navController: NavController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    model: DataStoreViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Nullable; when no user id is stored, the candidate lookup below is skipped.
    val userId = model.getUserId()


    // This runs in the composable body rather than in an effect, so getCandidate is called on
    // every recomposition while a user id exists.
    userId?.let {
        candidateViewModel.getCandidate(it)
        candidateViewModel.candidateResponse
    }

    candidateViewModel.candidateEducationLocalResponse


    var showDialogForEducation by remember { mutableStateOf(false) }
    var showDialogForTrade by remember { mutableStateOf(false) }
    var showDialogForCollege by remember { mutableStateOf(false) }
    var showDialogForPassingYear by remember { mutableStateOf(false) }
    var showDialogForState by remember { mutableStateOf(false) }
    var showDialogForDistrict by remember { mutableStateOf(false) }
    var showDialogForCollegeList by remember { mutableStateOf(false) }

    // Pixel sizes filled by onGloballyPositioned after layout. They start at Size.Zero, but layout
    // runs before any tap can open a menu, so the menus get a real width.
    var educationFieldSize by remember { mutableStateOf(Size.Zero) }
    var tradeFieldSize by remember { mutableStateOf(Size.Zero) }
    var collegeFieldSize by remember { mutableStateOf(Size.Zero) }
    var passingYearFieldSize by remember { mutableStateOf(Size.Zero) }

    // These lists are nullable and are read again on each recomposition. A null list leaves its
    // dropdown with no items.
    val masterTradeResponse1 = profileViewModel.localMasterTradeResponse
    val masterEducationResponse = profileViewModel.localMasterEducationResponse
    val educationNames = masterEducationResponse?.map { it.masterName }
    val masterCollegeResponse = profileViewModel.localMasterCollegeResponse
    val collegeNames = masterCollegeResponse?.map { it.masterName }


    var value by remember { mutableStateOf("") }
    var searchQuery by remember { mutableStateOf("") }
    var searchCollege by remember { mutableStateOf("") }

    var educationSuggestions by remember { mutableStateOf<List<String>?>(null) }
    var collegeSuggestions by remember { mutableStateOf(collegeNames) }


    // A fixed set of 16 years, newest first from 2025 down to 2010. It does not follow the current
    // date.
    val passingYearList =
        listOf<Int>(2025, 2024, 2023, 2022, 2021, 2020, 2019, 2018, 2017, 2016, 2015, 2014, 2013, 2012, 2011, 2010)


    // The draft the whole form edits. The five positional nulls and the three named ids all start
    // unset. Handlers swap in a copy, so each change gives a new value and redraws every field
    // that reads it.
    val educationModel = remember {
        mutableStateOf(
            EducationModel(
                null, null, null, null, null,
                educationId = null,
                tradeId = null,
                collegeInstituteId = null
            )
        )
    }


    var showDialogForPassingYearState by remember {
        mutableStateOf(false)
    }
    rememberLazyListState()
    val getStateList = profileViewModel.getStateList


    // Zero means no state has been chosen yet; the district button stays disabled until this
    // becomes nonzero.
    var stateValue by remember {
        mutableStateOf(0)
    }

    // Zero means no district; it gates the college button and is reset to zero whenever a new
    // state is picked.
    var districtValueId by remember {
        mutableStateOf(0)
    }
    var districtValueMasterName by remember {
        mutableStateOf("")
    }

    // Zero means no college. It only drives the college button label; the submitted id comes from
    // educationModel.
    var collegeValueId by remember {
        mutableStateOf(0)
    }
    var collegeValueMasterName by remember {
        mutableStateOf("")
    }


    // The Box lets the Next column at the bottom sit over the scrolling form instead of below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .scrollable(rememberScrollState(), Orientation.Vertical)
            .padding(horizontal = 20.dp),
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {

            Spacer(modifier = Modifier.height(70.dp))

            Text(
                text = stringResource(id = R.string.WhatEducation),
                fontSize = 18.sp,
            )


            /*==========     Education    ========== */

            // The field is disabled so that taps reach the clickable modifier and open the menu
            OutlinedTextField(
                value = educationModel.value.education?.masterName ?: "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        educationFieldSize = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        // The flag is toggled rather than set, so the state it reaches depends on
                        // its current value. Tapping outside an open menu goes through
                        // onDismissRequest, which sets it false.
                        showDialogForEducation = !showDialogForEducation
                    },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "Education") },
                leadingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
            )


            // Anchored after the field and widened to match it by converting the measured pixel
            // width to dp. With a 1080 px field at density 3 the menu is 360dp wide.
            DropdownMenu(expanded = showDialogForEducation,
                onDismissRequest = {
                    showDialogForEducation = false
                },
                modifier = Modifier
                    .width(with(LocalDensity.current) { educationFieldSize.width.toDp() })
            ) {

                // Each pick stores a new Master holding only id and name. The !! below throws if
                // any entry has a null masterName.
                masterEducationResponse?.forEach {
                    DropdownMenuItem(onClick = {
                        educationModel.value = educationModel.value.copy(
                            education = Master(it.id, it.masterName)
                        )
                        showDialogForEducation = false
                    }) {
                        Text(text = it.masterName!!)
                    }
                }
            }
            /*============  End  ============*/


            Spacer(modifier = Modifier.height(15.dp))


            /*=========   Trade   ===========*/

            Text(
                text = stringResource(id = R.string.Trade),
                fontSize = 15.sp,
            )


            // Same disabled-field pattern as Education, but its menu has a search box above the
            // items.
            OutlinedTextField(
                value = educationModel.value.trade?.masterName ?: "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates2 ->
                        tradeFieldSize = coordinates2.size.toSize()

                    }
                    .height(58.dp)
                    .clickable {
                        showDialogForTrade = !showDialogForTrade
                    },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "Trade") },
                leadingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
            )
            DropdownMenu(expanded = showDialogForTrade,
                onDismissRequest = {
                    showDialogForTrade = false
                },

                modifier = Modifier
                    .width(with(LocalDensity.current) { tradeFieldSize.width.toDp() })
            ) {


                // Typing here filters the trade items below on each keystroke through the shared
                // searchQuery state.
                TextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier
                        .padding(10.dp)
                        .height(50.dp)
                        .fillMaxWidth(),
                    placeholder = { Text(text = "Search") },
                    leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                        focusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                    shape = RoundedCornerShape(10.dp)
                )

                // The match is a case-insensitive substring test, so "mec" keeps "Mechanical". An
                // empty query keeps every entry, because contains("") is true. Entries with a null
                // masterName are always dropped through the false fallback.
                masterTradeResponse1?.filter { trade ->
                    trade.masterName?.contains(
                        searchQuery,
                        ignoreCase = true
                    ) ?: false
                }
                    ?.forEach {
                        // Clearing searchQuery after a pick makes the next opening show the full
                        // list. Dismissing without a pick keeps the typed query.
                        DropdownMenuItem(onClick = {

                            educationModel.value = educationModel.value.copy(
                                trade = Master(it.id, it.masterName)
                            )

                            showDialogForTrade = false
                            searchQuery = ""
                        }) {
                            Text(text = it.masterName!!)
                        }
                    }
            }
            /*============  End  ============*/


            Spacer(modifier = Modifier.height(18.dp))

            Text(
                text = stringResource(id = R.string.CollegeName),
                fontSize = 15.sp,
            )

            // Tapping this field does not open a list directly. It toggles showDialogForCollege,
            // which shows the state, district and college buttons further down.
            OutlinedTextField(
                value = educationModel.value.collegeInstitute?.masterName ?: "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .clickable {
                        showDialogForCollege = !showDialogForCollege
                    },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "College") },
                leadingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
            )


            // Opened only by the third cascade button, and it reads the college list that the
            // district pick asked the view model to load.
            DropdownMenu(expanded = showDialogForCollegeList,
                onDismissRequest = {
                    showDialogForCollegeList = false
                }
            ) {

                val getCollegeList = profileViewModel.getCollegeList
                // The exact message text decides the empty case. If the message differs and the
                // list is still null, the menu opens with nothing in it.
                if (profileViewModel.collegeMessage == "No College Institutes are found") {
                    Text("No Colleges Available")
                } else if (getCollegeList != null) {
                    TextField(
                        value = searchCollege,
                        onValueChange = { searchCollege = it },
                        modifier = Modifier
                            .padding(10.dp)
                            .height(50.dp)
                            .fillMaxWidth(),
                        placeholder = { Text(text = "Search") },
                        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(
                                android.graphics.Color.parseColor(
                                    "#F6F6F6"
                                )
                            ),
                            focusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                        shape = RoundedCornerShape(10.dp)
                    )

                    // Uses the same case-insensitive substring filter as trades. searchCollege is
                    // not cleared after a pick, so the last query stays applied next time.
                    getCollegeList.filter { college->
                        college.masterName?.contains(searchCollege, ignoreCase = true) ?: false
                    }.forEach {
                        // A pick closes both the list and the button block. The college then shows
                        // through educationModel in the field above.
                        DropdownMenuItem(onClick = {

                            collegeValueId = it.id!!
                            collegeValueMasterName = it.masterName!!


                            educationModel.value = educationModel.value.copy(
                                collegeInstitute = Master(it.id!!, it.masterName)
                            )

                            showDialogForCollegeList = false
                            showDialogForCollege = false
                        }) {
                            Text(text = it.masterName!!)
                        }
                    }
                }
            }


            // Anchored to the Education field's width because no size is measured for the college
            // field.
            DropdownMenu(expanded = showDialogForState,
                onDismissRequest = {
                    showDialogForState = false
                },
                modifier = Modifier
                    .width(with(LocalDensity.current) { educationFieldSize.width.toDp() })
            ) {
                getStateList?.forEach {
                    // The order of this reset matters. District and college are cleared and
                    // collegeInstitute is set to null before the district list is requested, so a
                    // college from another state can never stay selected.
                    DropdownMenuItem(onClick = {
                        showDialogForState = false
                        stateValue = it.id!!
                        value = it.masterName!!
                        districtValueId = 0
                        districtValueMasterName = ""
                        collegeValueId = 0
                        collegeValueMasterName = ""
                        educationModel.value = educationModel.value.copy(collegeInstitute = null)
                        profileViewModel.getDistrictList(it.id!!)
                    }) {
                        Text(text = it.masterName!!)
                    }
                }
            }


            DropdownMenu(expanded = showDialogForDistrict,
                onDismissRequest = {
                    showDialogForDistrict = false
                },
                modifier = Modifier
                    .width(with(LocalDensity.current) { educationFieldSize.width.toDp() })
            ) {
                // This is read when the menu is composed, so it shows whatever the last
                // getDistrictList request has produced so far.
                val getDistrictList = profileViewModel.getDistrictList
                if (getDistrictList != null) {
                    // The not-found message is only checked once a list object exists. While the
                    // list is null the menu is empty.
                    if (profileViewModel.message == "No districts are found") {
                        Text("No Districts Available")
                    } else {
                        getDistrictList.forEach {
                            // As with the state handler, the college choice is cleared before the
                            // new district's colleges are requested.
                            DropdownMenuItem(onClick = {
                                showDialogForDistrict = false
                                districtValueId = it.id!!
                                districtValueMasterName = it.masterName!!
                                collegeValueId = 0
                                collegeValueMasterName = ""
                                educationModel.value = educationModel.value.copy(collegeInstitute = null)
                                profileViewModel.getCollegeList(it.id!!)
                            }) {
                                Text(text = it.masterName!!)
                            }
                        }
                    }
                }
            }


            // The three buttons run in order: state, then district, then college. Each one after
            // the first is enabled only once the level above holds a nonzero id.
            if (showDialogForCollege) {
                Button(
                    onClick = {
                        showDialogForState = !showDialogForState
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    )
                ) {
                    // Shows the picked state's name once stateValue is nonzero, and a prompt
                    // otherwise.
                    Text(text = if (stateValue != 0) "$value" else "Choose Your State")
                }

                Button(
                    modifier = Modifier.padding(top = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    ),
                    enabled = stateValue != 0,
                    onClick = {
                        showDialogForDistrict = !showDialogForDistrict
                    }
                ) {
                    Text(text = if (districtValueId != 0) "$districtValueMasterName" else "Choose Your District")
                }

                Button(
                    modifier = Modifier.padding(top = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                        contentColor = Color.White
                    ),
                    enabled = districtValueId != 0,
                    onClick = {
                        showDialogForCollegeList = !showDialogForCollegeList
                        println("showDialogForCollegeList1")
                    }
                ) {
                    Text(text = if (collegeValueId != 0) "$collegeValueMasterName" else "Choose Your College")
                }
            }


            Spacer(modifier = Modifier.height(18.dp))

            Text(
                text = stringResource(id = R.string.WhatPassingYear),
                fontSize = 15.sp,
            )

            // A null passingYear turns into the text "null" through toString, and the comparison
            // maps that to an empty field.
            OutlinedTextField(
                value = if (educationModel.value.passingYear.toString() != "null") educationModel.value.passingYear.toString() else "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        passingYearFieldSize = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        showDialogForPassingYear = !showDialogForPassingYear
                    },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "Passing Year") },
                leadingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
            )

            DropdownMenu(expanded = showDialogForPassingYear,
                onDismissRequest = {
                    showDialogForPassingYear = false
                },
                modifier = Modifier
                    .width(with(LocalDensity.current) { passingYearFieldSize.width.toDp() })
            ) {
                // Stores the Int itself as passingYear; the field above shows it again through
                // toString.
                passingYearList.forEach {
                    DropdownMenuItem(onClick = {
                        educationModel.value = educationModel.value.copy(
                            passingYear = it
                        )
                        showDialogForPassingYear = false
                    }) {
                        Text(text = it.toString())
                    }
                }
            }


            // The Next column overlays the bottom of this scroll content, and this trailing space
            // lets the last field scroll up from under it.
            Spacer(modifier = Modifier.height(80.dp))

        }

        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            Button(
                onClick = {
                    if (educationModel.value.education?.masterName != null && educationModel.value.education?.masterName != "") {
                        // Builds a fresh EducationModel that carries only ids and the year, not
                        // the Master objects. No request is made when no candidate id is stored.
                        model.getCandidateId()?.let { candidateId ->
                            candidateViewModel.createMultipleEducation(
                                candidateId,
                                EducationModel(
                                    educationId = educationModel.value.education?.id,
                                    tradeId = educationModel.value.trade?.id,
                                    collegeInstituteId = educationModel.value.collegeInstitute?.id,
                                    passingYear = educationModel.value.passingYear
                                )
                            )
                        }
                        // Navigation is not gated on the candidate id: it happens after the let
                        // block whether or not createMultipleEducation was called.
                        navController.navigate(NavigationItems.Experience.route)
                    } else {
                        Toast.makeText(context, "Please fill your Education", Toast.LENGTH_LONG).show()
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
                Text(text = "Next")
            }

            Spacer(modifier = Modifier.height(60.dp))
        }

    }

}



//searchable dropdown

@Composable
fun <T> AutoCompleteTextView(
    modifier: Modifier,
    query: String,
    queryLabel: String,
    onQueryChanged: (String) -> Unit = {},
    predictions: List<T>,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onItemClick: (T) -> Unit = {},
    itemContent: @Composable (T) -> Unit = {},
) {
    // The view is kept so that focus can be cleared on Done and on item clicks, which also drives
    // QuerySearch's clear button.
    val view = LocalView.current
    val lazyListState = rememberLazyListState()
    // The height is capped at six minimum text-field heights, 6 × 56dp = 336dp, so longer
    // prediction lists scroll inside the column.
    LazyColumn(
        modifier = modifier
            .heightIn(max = TextFieldDefaults.MinHeight * 6),
        state = lazyListState,
    ) {
        // The search box is the first lazy item, so it scrolls along with the predictions.
        item {
            QuerySearch(
                query = query,
                label = queryLabel,
                onDoneActionClick = {
                    view.clearFocus()
                    onDoneActionClick()
                },
                onClearClick = {
                    onClearClick()
                },
                onQueryChanged = onQueryChanged
            )
        }
        // Rows are added only when there are predictions; otherwise the column holds just the
        // search box.
        if (predictions.size > 0) {
            items(predictions) { prediction ->
                Row(
                    Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .clickable {
                            // Clearing focus first makes QuerySearch's onFocusChanged hide the
                            // clear button before the caller handles the selection.
                            view.clearFocus()
                            onItemClick(prediction)
                        }
                ) {
                    // Each row's look is left entirely to the caller's itemContent; the Row only
                    // adds padding and the click.
                    itemContent(prediction)
                }
            }
        }
    }
}


/**
 * The text is controlled by the caller: query is displayed as given and each edit is only
 * forwarded, so the field changes only when the caller passes back a new query.
 */
@Composable
fun QuerySearch(
    modifier: Modifier = Modifier,
    query: String,
    label: String,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onQueryChanged: (String) -> Unit,
) {
    // Tracks focus, not content, so the clear button shows even for an empty query while the field
    // is focused.
    var showClearButton by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChanged,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged {
                showClearButton = it.isFocused
            },
        textStyle = MaterialTheme.typography.subtitle1,
        label = { Text(label) },
        trailingIcon = {
            if (showClearButton) {
                // Only notifies the caller; clearing the text is up to the caller, which must pass
                // back an empty query.
                IconButton(onClick = { onClearClick() }) {
                    ShramIcon()
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDoneActionClick() }

        ),
        singleLine = true
    )
}
