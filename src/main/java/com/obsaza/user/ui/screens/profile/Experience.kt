/*
 * Renders a form that collects one work-experience entry and hands it to
 * CandidateViewModel.createMultipleExperience. All values the user picks or types live in a single
 * remembered ExperienceModel, and each control replaces it with an updated copy. Master lists for
 * experience level, work type, trade and location come from ProfileViewModel and fill the
 * dropdowns. Each picker is a disabled OutlinedTextField whose tap flips its own Boolean flag,
 * opening a DropdownMenu that is sized from the field's measured width; choosing an item writes it
 * into the model and closes the menu. Submit requires an experience level, builds a new
 * ExperienceModel of ids and dates, and then navigates to the salary route.
 */
package com.obsaza.user.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import java.time.Month
import java.util.Calendar

/**
 * Profile and candidate view models come from the caller. Only the DataStoreViewModel has a
 * default, obtained through hiltViewModel, and it supplies the user id and candidate id read
 * below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Experience(
    navController: NavController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    model: DataStoreViewModel = hiltViewModel()
) {

    // The context is captured here during composition because the Submit onClick lambda is not
    // composable and cannot read LocalContext itself when it needs to show a Toast.
    val context = LocalContext.current

    model.getUserId()?.let { userId ->
        candidateViewModel.getCandidate(userId)
        val candidateResponse = candidateViewModel.candidateResponse
    }

    val candidateExperienceResponse = candidateViewModel.candidateExperienceLocalResponse

    // Each show flag drives exactly one DropdownMenu. The matching field's clickable flips it, and
    // both onDismissRequest and picking an item set it back to false.
    var showCustomDialogForTrade by remember { mutableStateOf(false) }
    // Text typed into the trade menu's search box. It is reset only when a trade is picked, so
    // dismissing the menu keeps the query for the next time it opens.
    var searchQuery by remember { mutableStateOf("") }

    var showDialogForWorkType by remember { mutableStateOf(false) }
    var showDialogForExperience by remember { mutableStateOf(false) }
    var showDialogForLocation by remember { mutableStateOf(false) }
    var showDialogForStartYear by remember { mutableStateOf(false) }
    var showDialogForEndYear by remember { mutableStateOf(false) }
    var showDialogForStartMonth by remember { mutableStateOf(false) }
    var showDialogForEndMonth by remember { mutableStateOf(false) }

    // Search text for the location menu. It follows the same rule as searchQuery and is cleared
    // only when a location is chosen.
    var searchLocation by remember { mutableStateOf("") }

    // Pixel sizes recorded by onGloballyPositioned on each picker field. They stay at Size.Zero
    // until that field is first laid out, and are later converted to dp to set the width of the
    // matching menu.
    var tradeFieldSize by remember { mutableStateOf(Size.Zero) }
    var workTypeFieldSize by remember { mutableStateOf(Size.Zero) }
    var experienceFieldSize by remember { mutableStateOf(Size.Zero) }
    var locationFieldSize by remember { mutableStateOf(Size.Zero) }
    var startMonthFieldSize by remember { mutableStateOf(Size.Zero) }
    var startYearFieldSize by remember { mutableStateOf(Size.Zero) }
    var endYearFieldSize by remember { mutableStateOf(Size.Zero) }
    var endMonthFieldSize by remember { mutableStateOf(Size.Zero) }

    // These master lists are nullable. When one is null, the ?. calls below skip it and its
    // dropdown shows no items.
    val allTrade = profileViewModel.localMasterTradeResponse
    val tradeMasterValue = allTrade?.map { it.masterName }

    val allMasterExperience = profileViewModel.localMasterExperienceResponse
    val experienceMasterValue = allMasterExperience?.map { it.masterName }

    val allWorkType = profileViewModel.localMasterWorkTypeResponse
    val typeOfWorkMasterValue = allWorkType?.map { it.masterName }

    val locationMasterValue =
        profileViewModel.localMasterLocationResponse

    // Holds the whole form. remember keeps it across recompositions, and every edit assigns a new
    // copy, so Compose sees a changed value and redraws the fields that read it.
    var experienceModel by remember {
        mutableStateOf(
            ExperienceModel()
        )
    }

    // These names must match the java.time.Month constant names once uppercased, because
    // Month.valueOf throws IllegalArgumentException for any other string. For example, "March"
    // becomes MARCH, whose value 3 is what fromMonth stores.
    val temp = listOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )

    // The start-year choices form a fixed list, newest first. Unlike the end-year menu, they are
    // not computed from the calendar.
    val yearls =
        listOf(2025, 2024, 2023, 2022, 2021, 2020, 2019, 2018, 2017, 2016, 2015, 2014, 2013, 2012, 2011, 2010)

    val endyearList = listOf(2025, 2024, 2023)

    // End-year choices, filled by the LaunchedEffect inside the end-year menu. Because this is a
    // snapshot state list, each add triggers recomposition of the items that read it.
    val startingYear = remember { mutableStateListOf<Int>() }

    // The start year as read in this composition. It is used as the LaunchedEffect key, so picking
    // a different start year rebuilds the end-year list.
    val tempList = experienceModel.fromYear

    // The Box stacks two children: the scrolling form column, and the Submit column aligned to its
    // bottom, which is drawn over the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .scrollable(rememberScrollState(), Orientation.Vertical)
            .padding(horizontal = 20.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,

            ) {

            Spacer(modifier = Modifier.height(70.dp))
            Text(
                text = stringResource(id = R.string.WhatExperience),
                fontSize = 15.sp,
            )
            // Read-only picker. enabled = false keeps focus and the keyboard away, so the
            // clickable modifier receives the tap. The textStyle override keeps the value black
            // instead of the disabled colour. The work type, trade, location and date pickers
            // below follow the same pattern.
            OutlinedTextField(
                value = experienceModel.experience?.masterName ?: "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        experienceFieldSize = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        showDialogForExperience = !showDialogForExperience
                    },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = {},
                leadingIcon = {}
            )

            // The menu width is the field's measured pixel width converted to dp through
            // LocalDensity, so the menu lines up with the field above it.
            DropdownMenu(
                expanded = showDialogForExperience,
                onDismissRequest = { showDialogForExperience = false },
                modifier = Modifier.width(with(LocalDensity.current) { experienceFieldSize.width.toDp() })
            ) {
                // Any level other than Fresher keeps the company, work type, trade, location and
                // dates already in the model, because only the experience property is replaced in
                // the copy.
                allMasterExperience?.forEach { experience ->
                    DropdownMenuItem(onClick = {
                        experienceModel = if (experience.masterName == "Fresher") ExperienceModel(experience = experience)
                            else experienceModel.copy(experience = experience)
                        showDialogForExperience = false
                    }) {
                        Text(
                            text = experience.masterName ?: "",
                            fontFamily = FontFamily(Font(R.font.mulish_regular))
                        )
                    }
                }
            }

            // The match is exact and case-sensitive on masterName. For "Fresher", every other
            // field is hidden. Choosing Fresher clears values entered before, so they are not
            // sent on Submit.
            if (experienceModel.experience?.masterName == "Fresher") {
                println(experienceModel.experience?.masterName.toString())
            } else {

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.companyName),
                    fontSize = 15.sp,
                )

                // Company name is the only free-text input. It writes straight into the model on
                // every keystroke, with no trimming or length check.
                OutlinedTextField(
                    value = experienceModel.companyName ?: "",
                    onValueChange = { experienceModel = experienceModel.copy(companyName = it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp),
                    label = {},
                    leadingIcon = {}
                )

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.TypeOfWork),
                    fontSize = 15.sp,
                )
                OutlinedTextField(
                    value = experienceModel.typeOfWork?.masterName ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            workTypeFieldSize = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable {
                            showDialogForWorkType = !showDialogForWorkType
                        },
                    enabled = false,
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    label = {},
                    leadingIcon = {}
                )

                DropdownMenu(
                    expanded = showDialogForWorkType,
                    onDismissRequest = { showDialogForWorkType = false },
                    modifier = Modifier.width(with(LocalDensity.current) { workTypeFieldSize.width.toDp() })
                ) {
                    // Choosing a work type stores the whole master object. Its masterName is what
                    // the field shows, and its id is what Submit sends.
                    allWorkType?.forEach { item ->
                        DropdownMenuItem(onClick = {

                            experienceModel = experienceModel.copy(typeOfWork = item)
                            showDialogForWorkType = false
                        }) {
                            Text(
                                text = item.masterName ?: "",
                                fontFamily = FontFamily(Font(R.font.mulish_regular))
                            )
                        }
                    }

                }

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.Trade),
                    fontSize = 15.sp,
                )
                OutlinedTextField(
                    value = experienceModel.trade?.masterName ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            tradeFieldSize = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable {
                            showCustomDialogForTrade = !showCustomDialogForTrade
                        },
                    enabled = false,
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    label = {},
                    leadingIcon = {}
                )

                DropdownMenu(
                    expanded = showCustomDialogForTrade,
                    onDismissRequest = { showCustomDialogForTrade = false },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { tradeFieldSize.width.toDp() })
                ) {

                    // Search box placed inside the trade menu. Each change to searchQuery
                    // recomposes the menu and reruns the filter just below.
                    TextField(
                        value = searchQuery,
                        onValueChange = { searchQuery = it },
                        modifier = Modifier
                            .padding(10.dp)
                            .height(50.dp)
                            .fillMaxWidth(),
                        placeholder = {},
                        leadingIcon = {},
                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )
                    )

                    // The match is case-insensitive. An empty query matches every trade with a
                    // non-null name, because any string contains the empty string, while entries
                    // whose masterName is null never appear. For example, "elec" keeps
                    // "Electrician".
                    val filteredTrade = allTrade?.filter {
                        it.masterName?.contains(searchQuery, ignoreCase = true) ?: false
                    }

                    // Picking a trade stores it, closes the menu and empties the query, so the
                    // next opening shows the full list again.
                    filteredTrade?.forEach { item ->
                        DropdownMenuItem(onClick = {
                            experienceModel = experienceModel.copy(trade = item)

                            showCustomDialogForTrade = false
                            searchQuery = ""
                        }) {
                            Text(
                                text = item.masterName ?: "",
                                fontFamily = FontFamily(Font(R.font.mulish_regular))
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.ExLocation),
                    fontSize = 15.sp,
                )
                OutlinedTextField(
                    value = experienceModel.location?.masterName ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            locationFieldSize = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable {
                            showDialogForLocation = !showDialogForLocation
                        },
                    enabled = false,
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    label = {},
                    leadingIcon = {}
                )

                DropdownMenu(
                    expanded = showDialogForLocation,
                    onDismissRequest = { showDialogForLocation = false },
                    modifier = Modifier.width(with(LocalDensity.current) { locationFieldSize.width.toDp() })

                ) {

                    TextField(
                        value = searchLocation,
                        onValueChange = { searchLocation = it },
                        modifier = Modifier
                            .padding(10.dp)
                            .height(50.dp)
                            .fillMaxWidth(),
                        placeholder = {},
                        leadingIcon = {},
                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )
                    )

                    // The location list is large, so only the first 200 matches are shown
                    val filteredLocation = locationMasterValue?.filter {
                        // The filter runs before take, so the limit applies to matching entries
                        // rather than to the raw list. Typing a more specific search brings up
                        // locations that lie beyond the first 200 matches.
                        it.masterName?.contains(searchLocation, ignoreCase = true) ?: false
                    }?.take(200)

                    // Picking a location stores it, closes the menu and clears searchLocation,
                    // just as the trade menu does with its query.
                    filteredLocation?.forEach { item ->
                        DropdownMenuItem(onClick = {
                            experienceModel = experienceModel.copy(location = item)
                            showDialogForLocation = false
                            searchLocation = ""
                        }) {
                            Text(
                                text = item.masterName ?: "",
                                fontFamily = FontFamily(Font(R.font.mulish_regular))
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.StartDate),
                    fontSize = 15.sp,
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // fromMonth holds a month number, so after choosing March the field shows 3,
                    // not the name. When fromMonth is null, its toString() returns "null", and the
                    // comparison turns that into an empty field.
                    OutlinedTextField(
                        value = if (experienceModel.fromMonth.toString() != "null") experienceModel.fromMonth.toString() else "",
                        onValueChange = { },
                        modifier = Modifier
                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                startMonthFieldSize = coordinates.size.toSize()

                            }
                            .clickable(onClick = { showDialogForStartMonth = !showDialogForStartMonth }),
                        enabled = false,
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        label = {},
                        leadingIcon = {}
                    )

                    DropdownMenu(
                        expanded = showDialogForStartMonth,
                        onDismissRequest = { showDialogForStartMonth = false },
                        modifier = Modifier.width(with(LocalDensity.current) { startMonthFieldSize.width.toDp() })
                    ) {
                        // The menu lists month names but stores their Month value, from 1 to 12.
                        // Selecting an item only changes fromMonth and leaves every other field as
                        // it was.
                        temp.forEach { month ->
                            DropdownMenuItem(onClick = {
                                experienceModel =
                                    experienceModel.copy(fromMonth = Month.valueOf(month.uppercase()).value)
                                showDialogForStartMonth = false
                            }) {
                                Text(text = month, fontFamily = FontFamily(Font(R.font.mulish_regular)))
                            }
                        }
                    }

                    Spacer(modifier = Modifier.width(30.dp))
                    // fromYear uses the same null-to-empty display rule as the month field beside
                    // it.
                    OutlinedTextField(
                        value = if (experienceModel.fromYear.toString() != "null") experienceModel.fromYear.toString() else "",
                        onValueChange = { },
                        modifier = Modifier
                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                startYearFieldSize = coordinates.size.toSize()
                            }
                            .clickable {
                                showDialogForStartYear = !showDialogForStartYear
                            },
                        enabled = false,
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        label = {},
                        leadingIcon = {}
                    )
                }

                DropdownMenu(
                    expanded = showDialogForStartYear,
                    onDismissRequest = { showDialogForStartYear = false },
                    modifier = Modifier.width(with(LocalDensity.current) { startYearFieldSize.width.toDp() })
                ) {
                    // Choosing a start year changes fromYear, so on the next composition tempList
                    // differs and the end-year effect is keyed afresh.
                    yearls.forEach { year ->
                        DropdownMenuItem(onClick = {
                            experienceModel = experienceModel.copy(fromYear = year)
                            showDialogForStartYear = false
                        }) {
                            Text(
                                text = year.toString(),
                                fontFamily = FontFamily(Font(R.font.mulish_regular))
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.CurrentlyWorking),
                    fontSize = 15.sp,
                )
                Row {
                    // currentlyWorking starts out null, so neither button is selected until the
                    // user chooses. The explicit == true and == false comparisons are what make
                    // the nullable Boolean work here.
                    RadioButton(
                        selected = experienceModel.currentlyWorking == true,
                        onClick = { experienceModel = experienceModel.copy(currentlyWorking = true) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Color.Blue,
                            unselectedColor = Color.DarkGray,
                            disabledColor = Color.LightGray
                        )
                    )
                    // The label is clickable as well and makes the same copy as its radio button,
                    // so tapping the word "Yes" also selects it.
                    Text(
                        text = stringResource(id = R.string.Yes),
                        modifier = Modifier
                            .clickable { experienceModel = experienceModel.copy(currentlyWorking = true) }
                            .padding(start = 1.dp, top = 14.dp)
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    RadioButton(
                        selected = experienceModel.currentlyWorking == false,
                        onClick = { experienceModel = experienceModel.copy(currentlyWorking = false) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Color.Blue,
                            unselectedColor = Color.DarkGray,
                            disabledColor = Color.LightGray
                        )
                    )
                    Text(
                        text = stringResource(id = R.string.No),
                        modifier = Modifier
                            .clickable { experienceModel = experienceModel.copy(currentlyWorking = false) }
                            .padding(start = 1.dp, top = 14.dp)
                    )
                }

                Text(
                    text = stringResource(id = R.string.EndDate),
                    fontSize = 15.sp,
                )
                Row {

                    // toMonth uses the same number display and null check as fromMonth.
                    OutlinedTextField(
                        value = if (experienceModel.toMonth.toString() != "null") experienceModel.toMonth.toString() else "",
                        onValueChange = { },
                        modifier = Modifier
                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                endMonthFieldSize = coordinates.size.toSize()
                            }
                            .clickable {
                                showDialogForEndMonth = !showDialogForEndMonth
                            },
                        enabled = false,
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        label = {},
                        leadingIcon = {}
                    )

                    DropdownMenu(
                        expanded = showDialogForEndMonth,
                        onDismissRequest = { showDialogForEndMonth = false },
                        modifier = Modifier.width(with(LocalDensity.current) { endMonthFieldSize.width.toDp() })
                    ) {
                        temp.forEach { month ->
                            DropdownMenuItem(onClick = {
                                experienceModel =
                                    experienceModel.copy(toMonth = Month.valueOf(month.uppercase()).value)
                                showDialogForEndMonth = false
                            }) {
                                Text(text = month, fontFamily = FontFamily(Font(R.font.mulish_regular)))
                            }
                        }
                    }

                    Spacer(modifier = Modifier.width(30.dp))
                    OutlinedTextField(
                        value = if (experienceModel.toYear.toString() != "null") experienceModel.toYear.toString() else "",
                        onValueChange = { },
                        modifier = Modifier
                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                endYearFieldSize = coordinates.size.toSize()
                            }
                            .clickable {
                                showDialogForEndYear = !showDialogForEndYear
                            },
                        enabled = false,
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        label = {},
                        leadingIcon = {}
                    )
                }

                // DropdownMenu composes its content only while it is expanded or animating. The
                // effect below therefore starts each time the menu opens, and again if fromYear
                // changes while it is open.
                DropdownMenu(
                    expanded = showDialogForEndYear,
                    onDismissRequest = { showDialogForEndYear = false },
                    modifier = Modifier.width(with(LocalDensity.current) { endYearFieldSize.width.toDp() })
                ) {
                    // End years run from the current year back to the chosen start year
                    LaunchedEffect(key1 = tempList, block = {
                        startingYear.clear()
                        tempList?.let { startYear ->
                            for (year in Calendar.getInstance().get(Calendar.YEAR) downTo startYear) {
                                // Worked example: with a calendar year of 2024 and a start year of
                                // 2021, the list becomes 2024, 2023, 2022, 2021. A null start year
                                // leaves the list empty after clear(), and a start year later than
                                // the current one gives an empty downTo range.
                                startingYear.add(year)
                            }
                        }
                    })

                    // The items read startingYear, which is filled by the effect only after this
                    // composition. The entries therefore appear on the recomposition that follows
                    // the adds.
                    startingYear.forEach { year ->
                        DropdownMenuItem(onClick = {
                            experienceModel = experienceModel.copy(toYear = year)
                            showDialogForEndYear = false
                        }) {
                            Text(
                                text = year.toString(),
                                fontFamily = FontFamily(Font(R.font.mulish_regular))
                            )
                        }
                    }
                }

                // This trailing gap lets the last fields scroll clear of the Submit area, which is
                // drawn over the bottom of the Box. That area is the 45 dp button plus its 60 dp
                // spacer, 105 dp in all, so 120 dp leaves room to spare.
                Spacer(modifier = Modifier.height(120.dp))
            }
        }

        // Aligned to BottomCenter of the Box, so the button stays fixed at the bottom while the
        // form scrolls behind it.
        Column(
            modifier = Modifier.align(alignment = Alignment.BottomCenter),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {

            // The only required input is the experience level. isNullOrBlank rejects both a
            // missing experience object and a null or blank masterName, and every other field may
            // be sent as null.
            Button(
                onClick = {
                    if (experienceModel.experience?.masterName.isNullOrBlank()) {
                        Toast.makeText(context, "Please fill your Experience", Toast.LENGTH_LONG).show()
                    } else {
                        // If getCandidateId returns null, the click does nothing: no message, no
                        // request and no navigation. Otherwise the request carries only the ids of
                        // the chosen master entries, and for Fresher the trade, work type and
                        // location ids are null.
                        model.getCandidateId()?.let { candidateId ->
                            candidateViewModel.createMultipleExperience(
                                candidateId,
                                ExperienceModel(
                                    experienceId = experienceModel.experience?.id,
                                    tradeId = experienceModel.trade?.id,
                                    typeOfWorkId = experienceModel.typeOfWork?.id,
                                    locationId = experienceModel.location?.id,
                                    fromMonth = experienceModel.fromMonth,
                                    toMonth = experienceModel.toMonth,
                                    currentlyWorking = experienceModel.currentlyWorking,
                                    fromYear = experienceModel.fromYear,
                                    toYear = experienceModel.toYear,
                                    companyName = experienceModel.companyName
                                )
                            )
                            // Navigation happens in the same click handler, right after
                            // createMultipleExperience returns, without reading any result from
                            // that call.
                            navController.navigate(NavigationItems.Salary.route)
                        }
                    }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(
                        android.graphics.Color.parseColor("#2258d4")
                    ), contentColor = Color.White

                )
            ) {
                // The label comes from a string resource and is uppercased at runtime, so the
                // resource text itself can use any case.
                Text(
                    text = stringResource(id = R.string.Submit).uppercase(),
                    fontFamily = FontFamily(Font(R.font.mulish_regular))
                )

            }

            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}
