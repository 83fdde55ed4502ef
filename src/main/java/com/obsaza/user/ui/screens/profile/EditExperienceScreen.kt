/*
 * Shows a form for editing one work-experience record, then either saves the edits or deletes the
 * record and moves to the profile route. The record read from
 * candidateViewModel.candidateExperiences seeds one remembered ExperienceModel state. Every field
 * reads from that state, and every pick or keystroke replaces it with a copy. Pick-only fields are
 * disabled text fields; a tap toggles a flag that opens a DropdownMenu sized to the field's
 * measured width, filled from profileViewModel's master lists or from local month and year lists.
 * Save sends that state with the record's id to updateMultipleExperience, and Delete asks for
 * confirmation before calling deleteMultipleExperience.
 */
package com.obsaza.user.ui.screens.profile

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Takes the record to edit from candidateViewModel and the pick lists from profileViewModel, and
 * reads both again on every recomposition. All edits live in state remembered inside this
 * function. Nothing reaches a view model until Save or a confirmed Delete is pressed, and unsaved
 * edits are lost once the screen leaves composition.
 */
@Composable
fun EditExperienceScreen(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    profileViewModel: ProfileViewModel,
    dataStoreViewModel: DataStoreViewModel= hiltViewModel()
) {

    val context = LocalContext.current


    // Nullable. With no record set, every field starts empty, Save sends nothing and leaves the
    // screen open, and confirming Delete still navigates to the profile route.
    val candidateExperience=candidateViewModel.candidateExperiences

    // There is one flag per menu. Tapping a field flips its flag, so a second tap on the same
    // field closes the menu again. Picking an item or dismissing the menu sets the flag to false.
    val showCustomTradeDialog = remember { mutableStateOf(false) }
    val showWorkTypeDialog = remember { mutableStateOf(false) }
    val showExperienceDialog = remember { mutableStateOf(false) }
    val showLocationDialog = remember { mutableStateOf(false) }
    // Search text for the trade menu. Only picking a trade clears it, so after a dismissal the
    // next opening shows the old text and the list it filtered.
    val tradeSearchQuery = remember { mutableStateOf("") }
    val showStartYearDialog = remember { mutableStateOf(false) }
    val showEndYearDialog = remember { mutableStateOf(false) }
    val showStartMonthDialog = remember { mutableStateOf(false) }
    val showEndMonthDialog = remember { mutableStateOf(false) }
    // Works like tradeSearchQuery, but for the location menu.
    val locationSearchQuery = remember { mutableStateOf("") }
    // Field sizes in pixels. Each field's onGloballyPositioned writes its size on every layout,
    // and the matching DropdownMenu reads it to set its own width in dp. Each size is Size.Zero
    // until its field is first laid out, and that happens before a tap can open the menu.
    val tradeFieldSize = remember { mutableStateOf(Size.Zero) }
    val workTypeFieldSize = remember { mutableStateOf(Size.Zero) }
    val experienceFieldSize = remember { mutableStateOf(Size.Zero) }
    val locationFieldSize = remember { mutableStateOf(Size.Zero) }
    val startMonthFieldSize = remember { mutableStateOf(Size.Zero) }
    val startYearFieldSize = remember { mutableStateOf(Size.Zero) }
    val endYearFieldSize = remember { mutableStateOf(Size.Zero) }
    val endMonthFieldSize = remember { mutableStateOf(Size.Zero) }
    // Controls the delete confirmation dialog. The Delete Experience box and its text both set it
    // to true.
    val showDeleteDialog = remember { mutableStateOf(false) }

    // Seeded only on the first composition, because remember has no key: a later change to
    // candidateExperiences does not reset the form. Each edit below assigns a new copy() to value
    // rather than changing the object, and that assignment is what makes Compose recompose the
    // fields that read it.
    val experienceModel = remember {
        mutableStateOf(
            ExperienceModel(
                id = candidateExperience?.id,
                experience = candidateExperience?.experience,
                companyName = candidateExperience?.companyName,
                trade = candidateExperience?.trade,
                typeOfWork = candidateExperience?.typeOfWork,
                location = candidateExperience?.location,
                fromYear = candidateExperience?.fromYear,
                toYear = candidateExperience?.toYear,
                typeOfWorkId = candidateExperience?.typeOfWorkId,
                locationId = candidateExperience?.locationId,
                tradeId = candidateExperience?.tradeId,
                experienceId = candidateExperience?.experienceId,
                fromMonth = candidateExperience?.fromMonth,
                toMonth = candidateExperience?.toMonth,
                currentlyWorking = candidateExperience?.currentlyWorking
            )
        )
    }

    // Read from the view model on each recomposition. When it is null, the trade menu opens with
    // only its search box.
    val localMasterTradeResponse = profileViewModel.localMasterTradeResponse

    val tradeList = localMasterTradeResponse?.map { it.masterName }

    // When this is null, the experience menu opens empty, and the experience field can show only
    // what the record was seeded with.
    val localMasterExperienceResponse = profileViewModel.localMasterExperienceResponse
    val masterNameExperienceList =
        localMasterExperienceResponse?.map { it.masterName }

    // When this is null, the work type menu opens empty.
    val localMasterWorkTypeResponse = profileViewModel.localMasterWorkTypeResponse
    val masterNameWorkTypeList =
        localMasterWorkTypeResponse?.map { it.masterName }

    // Filtered by the location search below. When it is null, the location menu shows only its
    // search box.
    val localMasterLocationResponse = profileViewModel.localMasterLocationResponse

    // Names shown in both month menus. A pick is turned into a number by finding its string among
    // the English month names, so these strings must keep that exact spelling.
    var months = listOf(
        "January",
        "February",
        "March",
        "April",
        "May",
        "June",
        "July",
        "August",
        "September",
        "October",
        "November",
        "December"
    )

    // The only start years offered, newest first. End years come from startingYears, which is
    // built from the chosen start year.
    var years = listOf(2025, 2024, 2023, 2022, 2021, 2020, 2019, 2018, 2017, 2016, 2015,2014,2013,2012,2011,2010)


    // Read during composition and used as the key of the end-year LaunchedEffect, so the effect
    // works from the start year of the latest recomposition.
    val from_year = experienceModel.value.fromYear

    // End-year options, kept in a snapshot list so the menu redraws as items are added. Being
    // remembered, the list outlives a closed menu; the effect rebuilds it when the menu opens
    // again.
    var startingYears = remember { mutableStateListOf<Int>() }

    // Holds two overlapping children: the scrolling form, and a column aligned to the bottom,
    // holding Save and Delete, drawn over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .scrollable(rememberScrollState(), Orientation.Vertical)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The form scrolls through its own verticalScroll state. Every field sits in this one
        // Column, so the branch below decides which of them exist.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(70.dp))
            Text(text = "Your Work Experience", fontSize = 15.sp )
            // Pick-only field. Being disabled, it cannot be typed into and does not take the tap,
            // which then reaches the clickable modifier and toggles the menu. The explicit black
            // in textStyle takes the place of the disabled text colour, so the chosen value stays
            // readable.
            OutlinedTextField(
                value = experienceModel.value.experience?.masterName
                    ?: "",
                onValueChange = { },
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        experienceFieldSize.value = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable(enabled = true, onClick = {

                        showExperienceDialog.value = !showExperienceDialog.value
                    }),
                enabled = false,
                label = {
                    Text(
                        text = stringResource(id = R.string.Work_Experience),
                        fontSize = 14.sp
                    )
                },  leadingIcon = {

                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_work_24),
                        contentDescription = "",
                        tint = androidx.compose.ui.graphics.Color.Unspecified,
                        modifier = Modifier.padding(start = 1.dp, end = 20.dp)
                    )

                },
            )

            // Its width is experienceFieldSize converted from pixels to dp, so the menu is as wide
            // as the field above it.
            DropdownMenu(
                expanded = showExperienceDialog.value,
                onDismissRequest = {
                    showExperienceDialog.value = false
                },
                modifier = Modifier
                    .width(with(LocalDensity.current) { experienceFieldSize.value.width.toDp() }),
            ) {
                // A pick replaces only the experience object; experienceId keeps its seeded value.
                // An item whose masterName is null is still listed and can be clicked, but shows
                // no text.
                localMasterExperienceResponse?.forEach { experience ->

                    DropdownMenuItem(onClick = {
                        experienceModel.value = experienceModel.value.copy(experience = experience)
                        showExperienceDialog.value = false
                    }) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,

                            ) {

                            Column(modifier = Modifier.padding(start = 12.dp)) {


                                experience.masterName?.let {
                                    Text(
                                        text = it, modifier = Modifier,
                                        fontSize = 15.sp,
                                        color = Color.Black,
                                    )
                                }
                            }
                        }
                    }

                }
            }

            // This compares the exact master name, case included. For Fresher, every field below
            // is left out, and not saved. Any other value, or no experience picked yet, shows them.
            if (experienceModel.value.experience?.masterName=="Fresher") {

                // Only writes the name to standard output; no form fields are composed in this
                // branch.
                println(experienceModel.value.experience?.masterName.toString())

            } else {
                // Everything from here to the end of this branch is composed only for a
                // non-Fresher experience. Switching to Fresher removes the fields, but their
                // values stay in experienceModel until Save drops them; switching back shows them
                // again.
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = "Company Name", fontSize = 15.sp)

                // The only free-text field. Each keystroke copies the model with the new
                // companyName.
                OutlinedTextField(
                    value = experienceModel.value.companyName ?: "",
                    onValueChange = {
                        experienceModel.value = experienceModel.value.copy(companyName = it)
                    },
                    modifier = Modifier

                        .fillMaxWidth()
                        .height(58.dp),
                    enabled = true,
                    label = {
                        Text(
                            text = "Company Name",
                            fontSize = 14.sp
                        )
                    },  leadingIcon = {

                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_corporate_fare_24),
                            contentDescription = "",
                            tint = androidx.compose.ui.graphics.Color.Unspecified,
                            modifier = Modifier.padding(start = 1.dp, end = 21.dp)
                        )
                    },
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = "Type Of Work", fontSize = 15.sp)
                // Same pick-only pattern as the experience field, opening the work type menu.
                OutlinedTextField(
                    value = experienceModel.value.typeOfWork?.masterName
                        ?: "",
                    onValueChange = { },
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            workTypeFieldSize.value = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable(enabled = true, onClick = {

                            showWorkTypeDialog.value = !showWorkTypeDialog.value
                        }),
                    enabled = false,
                    label = {
                        Text(
                            text = stringResource(id = R.string.TypeOfWork),
                            fontSize = 14.sp
                        )
                    },  leadingIcon = {

                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_workspaces_24),
                            contentDescription = "",
                            tint = androidx.compose.ui.graphics.Color.Unspecified,
                            modifier = Modifier.padding(start =1.dp,end=20.dp)
                        )
                    },
                )

                DropdownMenu(
                    expanded = showWorkTypeDialog.value,
                    onDismissRequest = {
                        showWorkTypeDialog.value = false
                    },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { workTypeFieldSize.value.width.toDp() }),
                ) {
                    // A pick sets typeOfWork only; typeOfWorkId keeps the value it was seeded
                    // with.
                    localMasterWorkTypeResponse?.forEach { worktype ->

                        DropdownMenuItem(onClick = {
                            experienceModel.value =
                                experienceModel.value.copy(typeOfWork = worktype)
                            showWorkTypeDialog.value = false
                        }) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,

                                ) {

                                Column(modifier = Modifier.padding(start = 12.dp)) {


                                    worktype.masterName?.let {
                                        Text(
                                            text = it, modifier = Modifier,
                                            fontSize = 15.sp,
                                            color = Color.Black,
                                        )
                                    }
                                }
                            }
                        }

                    }

                }
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = stringResource(id = R.string.Trade), fontSize = 15.sp)
                // Opens the trade menu, which has a search box above its items.
                OutlinedTextField(
                    value = experienceModel.value.trade?.masterName ?: "",
                    onValueChange = { },
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            tradeFieldSize.value = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable(enabled = true, onClick = {

                            showCustomTradeDialog.value = !showCustomTradeDialog.value
                        }),
                    enabled = false,
                    label = {
                        Text(
                            text = stringResource(id = R.string.Trade),
                            fontSize = 14.sp
                        )
                    },  leadingIcon = {

                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_trade_24),
                            contentDescription = "",
                            tint = androidx.compose.ui.graphics.Color.Unspecified,
                            modifier = Modifier.padding(start =1.dp,end=20.dp)
                        )
                    },
                )

                DropdownMenu(
                    expanded = showCustomTradeDialog.value,
                    onDismissRequest = { showCustomTradeDialog.value = false },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { tradeFieldSize.value.width.toDp() }),
                ) {

                    // Each keystroke updates tradeSearchQuery, and the recomposition that follows
                    // refilters the items below the box.
                    TextField(
                        value = tradeSearchQuery.value,
                        onValueChange = {
                            tradeSearchQuery.value = it
                        },
                        modifier = Modifier
                            .padding(10.dp)
                            .height(50.dp)
                            .fillMaxWidth(),

                        placeholder = { Text(text = "Search Trade") },
                        leadingIcon = {

                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "",
                                tint = androidx.compose.ui.graphics.Color.Unspecified
                            )

                        },

                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                    )

                    // Filtered trade list
                    val filteredTrades = localMasterTradeResponse?.filter {
                        // Case-insensitive substring match: the query "TER" keeps a name such as
                        // "Painter". An empty query matches every trade that has a name. A trade
                        // whose masterName is null never matches, so it is never listed.
                        it.masterName?.contains(tradeSearchQuery.value, ignoreCase = true) == true
                    }


                    // A pick sets trade only, leaving tradeId as seeded, then closes the menu and
                    // clears the search text.
                    filteredTrades?.forEach { trade ->
                        DropdownMenuItem(onClick = {
                            experienceModel.value = experienceModel.value.copy(trade = trade )
                            showCustomTradeDialog.value = false
                            tradeSearchQuery.value=""

                        }) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,

                                ) {

                                Column(modifier = Modifier.padding(start = 12.dp)) {


                                    trade.masterName?.let {
                                        Text(
                                            text = it, modifier = Modifier,
                                            fontSize = 15.sp,
                                            color = Color.Black,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = "Your Job Location", fontSize = 15.sp)
                // Opens the location menu, which has a search box like the trade menu.
                OutlinedTextField(
                    value = experienceModel.value.location?.masterName
                        ?: "",
                    onValueChange = { },
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            locationFieldSize.value = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable(enabled = true, onClick = {

                            showLocationDialog.value = !showLocationDialog.value
                        }),
                    enabled = false,
                    label = {
                        Text(
                            text = "Job Location",
                            fontSize = 14.sp
                        )
                    },  leadingIcon = {

                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_location_on_24),
                            contentDescription = "",
                            tint = androidx.compose.ui.graphics.Color.Unspecified,
                            modifier = Modifier.padding(start = 1.dp, end = 20.dp)
                        )
                    },
                )

                DropdownMenu(
                    expanded = showLocationDialog.value,
                    onDismissRequest = {
                        showLocationDialog.value = false
                    },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { locationFieldSize.value.width.toDp() }),
                ) {

                    TextField(
                        value = locationSearchQuery.value,
                        onValueChange = {
                            locationSearchQuery.value = it
                        },
                        modifier = Modifier
                            .padding(10.dp)
                            .height(50.dp)
                            .fillMaxWidth(),

                        placeholder = { Text(text = "Search Location") },
                        leadingIcon = {

                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "",
                                tint = androidx.compose.ui.graphics.Color.Unspecified
                            )

                        },

                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        ),
                    )

                    // Same match as the trade search, but only the first 200 matches are shown, in
                    // list order. With an empty query, any location after the 200th can be reached
                    // only by typing part of its name.
                    val filteredSkills = localMasterLocationResponse?.filter {
                        it.masterName?.contains(locationSearchQuery.value, ignoreCase = true) == true
                    }?.take(200)
                    // A pick sets location only, leaving locationId as seeded, then closes the
                    // menu and clears the search text.
                    filteredSkills?.forEach { location ->
                        DropdownMenuItem(onClick = {
                            experienceModel.value = experienceModel.value.copy(location = location )
                            showLocationDialog.value = false
                            locationSearchQuery.value=""

                        }) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,

                                ) {

                                Column(modifier = Modifier.padding(start = 12.dp)) {


                                    location.masterName?.let {
                                        Text(
                                            text = it, modifier = Modifier,
                                            fontSize = 15.sp,
                                            color = Color.Black,
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
                Spacer(modifier = Modifier.height(10.dp))

                Text(text = "Start Date", fontSize = 15.sp)
                // Start month and start year, side by side, each 130 dp wide.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {


                    // Shows the stored month as its number, for example 3 rather than March,
                    // because fromMonth is printed with toString().
                    OutlinedTextField(
                        value = experienceModel.value.fromMonth?.toString() ?: "",
                        onValueChange = { },
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        modifier = Modifier
                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                startMonthFieldSize.value = coordinates.size.toSize()
                            }
                            .clickable(enabled = true, onClick = {

                                showStartMonthDialog.value = !showStartMonthDialog.value
                            }),
                        enabled = false,
                        label = {
                            Text(
                                text = "Month",
                                fontSize = 14.sp
                            )
                        },  leadingIcon = {

                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_calendar_today_24),
                                contentDescription = "",
                                tint = androidx.compose.ui.graphics.Color.Unspecified,
                                modifier = Modifier.padding(start =1.dp,end=20.dp)
                            )
                        },
                    )

                    DropdownMenu(
                        expanded = showStartMonthDialog.value,
                        onDismissRequest = {
                            showStartMonthDialog.value = false
                        },
                        modifier = Modifier
                            .width(with(LocalDensity.current) { startMonthFieldSize.value.width.toDp() }),
                    ) {
                        // Example: picking "March" finds index 2 among the English month names and
                        // stores 3. A string not found there would give index -1, so 0 would be
                        // stored.
                        months.forEach { month ->

                            DropdownMenuItem(onClick = {
                                // Months are stored as their number, January being 1
                                experienceModel.value = experienceModel.value.copy(
                                    fromMonth = DateFormatSymbols(Locale.ENGLISH).months.indexOf(month) + 1
                                )
                                showStartMonthDialog.value = false
                            }) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,

                                    ) {

                                    Column(modifier = Modifier.padding(start = 12.dp)) {


                                        month?.let {
                                            Text(
                                                text = it, modifier = Modifier,
                                                fontSize = 15.sp,
                                                color = Color.Black,
                                            )
                                        }
                                    }
                                }
                            }

                        }

                    }
                    Spacer(modifier = Modifier.width(30.dp))
                    // Shows fromYear as a plain number and opens the start-year menu.
                    OutlinedTextField(
                        value = experienceModel.value.fromYear?.toString() ?: "",
                        onValueChange = { },
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        modifier = Modifier

                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                startYearFieldSize.value = coordinates.size.toSize()
                            }
                            .clickable(enabled = true, onClick = {

                                showStartYearDialog.value = !showStartYearDialog.value
                            }),
                        enabled = false,
                        label = {
                            Text(
                                text = "Year",
                                fontSize = 14.sp
                            )
                        },  leadingIcon = {

                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_calendar_today_24),
                                contentDescription = "",
                                tint = androidx.compose.ui.graphics.Color.Unspecified,
                                modifier = Modifier.padding(start =1.dp,end=20.dp)
                            )
                        },
                    )

                }

                // A pick sets fromYear only. An end year picked earlier stays as it was, even when
                // it is no longer after the new start year.
                DropdownMenu(
                    expanded = showStartYearDialog.value,
                    onDismissRequest = {
                        showStartYearDialog.value = false
                    },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { startYearFieldSize.value.width.toDp() }),
                ) {
                    // Lists the fixed years in the order of years, newest first.
                    years.forEach { year ->

                        DropdownMenuItem(onClick = {
                            experienceModel.value = experienceModel.value.copy(fromYear = year)
                            showStartYearDialog.value = false
                        }) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,

                                ) {

                                Column(modifier = Modifier.padding(start = 12.dp)) {


                                    year?.let {
                                        Text(
                                            text = it.toString(), modifier = Modifier,
                                            fontSize = 15.sp,
                                            color = Color.Black,
                                        )
                                    }
                                }
                            }
                        }

                    }
                }
                // Yes/No choice for currentlyWorking. A null value, from a record that never set
                // it, shows neither button as selected.
                Text(text = "I Am Currently Working Here", fontSize = 15.sp)
                // Choosing Yes leaves toMonth and toYear unchanged and keeps the End Date fields
                // on screen, so both values are still sent on Save.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier

                ) {
                    RadioButton(
                        selected = experienceModel.value.currentlyWorking == true,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = androidx.compose.ui.graphics.Color.Blue,
                            unselectedColor = androidx.compose.ui.graphics.Color.DarkGray,
                            disabledColor = androidx.compose.ui.graphics.Color.LightGray
                        ),
                        onClick = {
                            experienceModel.value =
                                experienceModel.value.copy(currentlyWorking = true)
                        }

                    )
                    // The label sets the same value as its radio button, so tapping the word works
                    // as well.
                    Text(text = "Yes", modifier = Modifier
                        .clickable { experienceModel.value = experienceModel.value.copy(currentlyWorking = true) }
                        .padding(start = 1.dp, top = 14.dp))
                    Spacer(modifier = Modifier.size(4.dp))
                    RadioButton(
                        selected = experienceModel.value.currentlyWorking == false,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = androidx.compose.ui.graphics.Color.Blue,
                            unselectedColor = androidx.compose.ui.graphics.Color.DarkGray,
                            disabledColor = androidx.compose.ui.graphics.Color.LightGray
                        ),
                        onClick = {
                            experienceModel.value =
                                experienceModel.value.copy(currentlyWorking = false)
                        }
                    )
                    // The label sets false, matching the No radio button.
                    Text(text = "No", modifier = Modifier
                        .clickable { experienceModel.value = experienceModel.value.copy(currentlyWorking = false) }
                        .padding(start = 1.dp, top = 14.dp))
                }
                // End month and end year, built like the start pair.
                Text(text = "End Date", fontSize = 15.sp)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {


                    // Shows toMonth as its number, as the start month field does.
                    OutlinedTextField(
                        value = experienceModel.value.toMonth?.toString() ?: "",
                        onValueChange = { },
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        modifier = Modifier
                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                endMonthFieldSize.value = coordinates.size.toSize()
                            }
                            .clickable(enabled = true, onClick = {

                                showEndMonthDialog.value = !showEndMonthDialog.value
                            }),
                        enabled = false,
                        label = {
                            Text(
                                text = "Month",
                                fontSize = 14.sp
                            )
                        },  leadingIcon = {

                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_calendar_today_24),
                                contentDescription = "",
                                tint = androidx.compose.ui.graphics.Color.Unspecified,
                                modifier = Modifier.padding(start =1.dp,end=20.dp)
                            )
                        },
                    )

                    DropdownMenu(
                        expanded = showEndMonthDialog.value,
                        onDismissRequest = {
                            showEndMonthDialog.value = false
                        },
                        modifier = Modifier
                            .width(with(LocalDensity.current) { endMonthFieldSize.value.width.toDp() }),
                    ) {
                        // Same name-to-number mapping as the start month: "December" gives index
                        // 11 and stores 12.
                        months.forEach { month ->

                            DropdownMenuItem(onClick = {
                                // Months are stored as their number, January being 1
                                experienceModel.value = experienceModel.value.copy(
                                    toMonth = DateFormatSymbols(Locale.ENGLISH).months.indexOf(month) + 1
                                )
                                showEndMonthDialog.value = false
                            }) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,

                                    ) {

                                    Column(modifier = Modifier.padding(start = 12.dp)) {


                                        month?.let {
                                            Text(
                                                text = it, modifier = Modifier,
                                                fontSize = 15.sp,
                                                color = Color.Black,
                                            )
                                        }
                                    }
                                }
                            }

                        }

                    }
                    Spacer(modifier = Modifier.width(30.dp))
                    // Opens the end-year menu, whose items depend on the chosen start year.
                    OutlinedTextField(
                        value = experienceModel.value.toYear?.toString() ?: "",
                        onValueChange = { },
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        modifier = Modifier

                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                endYearFieldSize.value = coordinates.size.toSize()
                            }
                            .clickable(enabled = true, onClick = {

                                showEndYearDialog.value = !showEndYearDialog.value
                            }),
                        enabled = false,
                        label = {
                            Text(
                                text = "Year",
                                fontSize = 14.sp
                            )
                        },  leadingIcon = {

                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_calendar_today_24),
                                contentDescription = "",
                                tint = androidx.compose.ui.graphics.Color.Unspecified,
                                modifier = Modifier.padding(start =1.dp,end=20.dp)
                            )
                        },
                    )

                }

                // Unlike the start-year menu, its items come from startingYears. The effect below,
                // which runs only while this menu is open, fills that list.
                DropdownMenu(
                    expanded = showEndYearDialog.value,
                    onDismissRequest = {
                        showEndYearDialog.value = false
                    },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { endYearFieldSize.value.width.toDp() }),
                ) {
                    // Offer the years that follow the chosen start year
                    LaunchedEffect(from_year) {
                        // The effect is keyed on from_year, so it restarts whenever the start year
                        // changes. While the end-year menu is showing, it rebuilds the list from
                        // the current start year each time it runs.
                        if (showEndYearDialog.value) {
                            // Cleared first, so years built for an earlier start year do not stay
                            // in the list.
                            startingYears.clear()
                            // Example: a start year of 2020 gives currentYear 2021 and upperLimit
                            // 2066, so the loop adds 2021 through 2065, which is 45 years. With no
                            // start year, both are null, the loop never runs and the menu stays
                            // empty after the clear.
                            var currentYear = from_year?.plus(1)
                            val upperLimit = currentYear?.plus(45)

                            // The null checks let currentYear be used as an Int inside the loop.
                            // The bound is exclusive, so upperLimit itself is never added.
                            while (currentYear != null && upperLimit != null && currentYear < upperLimit) {
                                startingYears.add(currentYear)
                                currentYear += 1
                            }
                        }
                    }
                    // Reads the snapshot list, so items appear as the effect adds them. The first
                    // frame after opening can still show the list from the last opening.
                    startingYears.forEach { year ->

                        DropdownMenuItem(onClick = {
                            experienceModel.value = experienceModel.value.copy(toYear = year)
                            showEndYearDialog.value = false
                        }) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,

                                ) {

                                Column(modifier = Modifier.padding(start = 12.dp)) {


                                    year?.let {
                                        Text(
                                            text = it.toString(), modifier = Modifier,
                                            fontSize = 15.sp,
                                            color = Color.Black,
                                        )
                                    }
                                }
                            }
                        }

                    }

                }


                // Extra room under the last field, so it can scroll up past the button column that
                // covers the bottom of the Box.
                Spacer(modifier = Modifier.height(120.dp))

            }
        }

        // Aligned to the bottom of the Box and drawn after the form, so it sits on top of the
        // form's lower edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        // The button is always enabled, and nothing is checked before saving: empty or half-filled
        // fields are sent as they stand.
        Button(
            onClick = {

                        candidateExperience?.id?.let {

                            // Nothing is sent when the record has no id, and the screen then stays
                            // open. The first model leaves out id, trade, typeOfWork and location.
                            // The trade, work type and location picked above reach the view model
                            // only through experienceValue, which is the whole edited model. For
                            // Fresher, both keep only the id and the experience.
                            val edited = experienceModel.value
                            // For Fresher, company, dates and the currently-working choice left
                            // from before are dropped, since only id, experience and experienceId
                            // are kept. For any other experience, saved is the edited model
                            // itself.
                            val saved = if (edited.experience?.masterName == "Fresher") ExperienceModel(id = edited.id, experience = edited.experience, experienceId = edited.experienceId) else edited
                            // The first argument is the id of the record loaded when the screen
                            // opened. The first model is built from saved without id, and its
                            // typeOfWorkId, locationId, tradeId and experienceId are the seeded
                            // ones, because the menus above change only the objects.
                            candidateViewModel.updateMultipleExperience(it,
                                experienceModel = ExperienceModel(
                                    experience = saved.experience,
                                    companyName = saved.companyName,
                                    fromYear = saved.fromYear,
                                    toYear = saved.toYear,
                                    typeOfWorkId = saved.typeOfWorkId,
                                    locationId = saved.locationId,
                                    tradeId = saved.tradeId,
                                    experienceId = saved.experienceId,

                                    fromMonth = saved.fromMonth,
                                    toMonth = saved.toMonth,
                                    currentlyWorking = saved.currentlyWorking,


                                ), experienceModelLocal = saved
                            )

                            // Called right after updateMultipleExperience returns; nothing here
                            // checks the outcome. With no NavOptions, navigate pushes the profile
                            // destination onto the back stack rather than popping back to it.
                            navController.navigate(NavigationItems.Profile.route)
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
            Text(
                text = stringResource(id = R.string.Save),
                modifier = Modifier,
                color = Color.White,
                fontSize = 15.sp,
            )

        }
        // Both this full-width box and its text open the dialog, so a tap anywhere across the row
        // works.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    showDeleteDialog.value = true
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Delete Experience",
                modifier = Modifier
                    .clickable {
                        showDeleteDialog.value = true
                    }
                    .padding(top = 10.dp),
                color = Color.Black,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))

        // Composed only while the flag is set. Confirm, Cancel and a dismissal outside the dialog
        // all clear it.
        if (showDeleteDialog.value) {
            AlertDialog(
                onDismissRequest = {
                    showDeleteDialog.value = false
                },
                confirmButton = {
                    Button(onClick = {
                        candidateExperience?.id?.let {
                            // Runs only when the record has an id. The dialog still closes and
                            // navigates to the profile route either way.
                            candidateViewModel.deleteMultipleExperience(it)
                        }
                        showDeleteDialog.value = false
                        navController.navigate(NavigationItems.Profile.route)
                    }) {
                        Text("Confirm")
                    }
                },
                dismissButton = {
                    Button(onClick = { showDeleteDialog.value = false }) {
                        Text("Cancel")
                    }
                },
                title = { Text("Confirm Profile Deletion") },
                text = { Text("Are you sure you want to delete your profile? This action cannot be undone.") }
            )
        }
        // Bottom margin for the button column, below the delete row.
        Spacer(modifier = Modifier.height(60.dp))
        }
    }


}
