/*
 * Builds a Compose form that collects one work-experience entry and submits it for the current
 * candidate. Read-only fields open dropdown menus filled from the master lists in
 * profileViewModel. The trade and location menus also have a search box that filters their
 * entries. Each pick or keystroke replaces the single remembered ExperienceModel with a modified
 * copy, and the form recomposes from it. When the chosen experience name is exactly "Fresher", the
 * later fields are hidden. On submit the screen checks that an experience is chosen and reads the
 * candidate id from dataStoreViewModel. It then sends a reduced ExperienceModel to
 * candidateViewModel.createMultipleExperience and navigates to the profile route.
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
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.data.model.experienceModel.ExperienceModel
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import java.time.Month
import java.util.Calendar
import androidx.compose.runtime.MutableState

/**
 * Form for adding a work experience entry to the candidate's profile.
 */
@Composable
fun AddExperienceScreen(
    navController: NavController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    // The context is used only to show the validation Toast when the form is submitted.
    val context = LocalContext.current

    // Each of these flags controls whether one dropdown is expanded. A click on its field flips
    // the flag, and both dismissing the menu and picking an entry set it back to false.
    var showCustomDialogForTrade by remember { mutableStateOf(false) }
    var showDialogForWorkType by remember { mutableStateOf(false) }
    var showDialogForExperience by remember { mutableStateOf(false) }
    // Filter text for the trade menu. Dismissing the menu keeps it, so reopening shows the same
    // filtered list. It is cleared only when a trade is picked.
    var searchQuery by remember { mutableStateOf("") }
    var showDialogForLocation by remember { mutableStateOf(false) }
    var showDialogForStartYear by remember { mutableStateOf(false) }
    var showDialogForEndYear by remember { mutableStateOf(false) }
    var showDialogForStartMonth by remember { mutableStateOf(false) }
    var showDialogForEndMonth by remember { mutableStateOf(false) }
    // Filter text for the location menu. It follows the same rule as searchQuery: it is kept on
    // dismiss and cleared on selection.
    var searchLocation by remember { mutableStateOf("") }
    // These sizes hold each field's measured size in pixels from onGloballyPositioned and are
    // converted to dp to give its menu the same width. They stay Size.Zero until the field is
    // first laid out, which happens before any click can open its menu.
    var tradeFieldSize by remember { mutableStateOf(Size.Zero) }
    var workTypeFieldSize by remember { mutableStateOf(Size.Zero) }
    var experienceFieldSize by remember { mutableStateOf(Size.Zero) }
    var locationFieldSize by remember { mutableStateOf(Size.Zero) }
    var startMonthFieldSize by remember { mutableStateOf(Size.Zero) }
    var startYearFieldSize by remember { mutableStateOf(Size.Zero) }
    var endYearFieldSize by remember { mutableStateOf(Size.Zero) }
    var endMonthFieldSize by remember { mutableStateOf(Size.Zero) }

    // These master lists are read again on every recomposition. When one is null, the matching
    // `?.forEach` is skipped and its menu opens with no entries.
    val tradeItems = profileViewModel.localMasterTradeResponse
    val trade = tradeItems?.map { it.masterName }
    val experienceItems = profileViewModel.localMasterExperienceResponse
    val experience = experienceItems?.map { it.masterName }
    val workTypeItems = profileViewModel.localMasterWorkTypeResponse
    val workType = workTypeItems?.map { it.masterName }
    val locationItems = profileViewModel.localMasterLocationResponse

    // Single source of truth for the form. `remember` keeps it across recompositions only, so it
    // starts again as a default ExperienceModel whenever the screen leaves and re-enters
    // composition.
    val experienceModel = remember {
        mutableStateOf(ExperienceModel())
    }
    // These English names are turned into java.time.Month constants with uppercase(), so "March"
    // becomes MARCH and then 3. Any spelling that is not a Month constant name makes Month.valueOf
    // throw IllegalArgumentException when that entry is clicked.
    val months = listOf(
        "January", "February", "March", "April", "May",
        "June", "July", "August", "September",
        "October", "November", "December"
    )

    // A fixed list of start years, newest first; only these 16 values can be chosen as a start
    // year. End years come from a separate, computed list.
    val years = listOf(2025, 2024, 2023, 2022, 2021, 2020, 2019, 2018, 2017,
        2016, 2015, 2014, 2013, 2012, 2011, 2010)

    // Read during composition, so it reflects the latest chosen start year. It serves as the key
    // of the end-year LaunchedEffect, which restarts when the start year changes.
    val fromYear = experienceModel.value.fromYear
    // A snapshot-state list, so when the end-year effect clears or refills it, the end-year menu
    // items are recomposed.
    var startingYear = remember { mutableStateListOf<Int>() }

    // This outer modifier fills the screen and pads both sides by 20 dp. The form Column inside
    // does the visible vertical scrolling with its own scroll state.
    val modifier: Modifier = Modifier
        .fillMaxSize()
        .scrollable(rememberScrollState(), orientation = Orientation.Vertical)
        .padding(horizontal = 20.dp)


    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // The form scrolls inside the Box, while the button Column below is drawn on top of it,
        // aligned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            // This top gap pushes the first question down from the top edge of the screen.
            Spacer(modifier = Modifier.height(70.dp))

            Text(
                text = stringResource(R.string.WhatExperience),
                fontSize = 15.sp

            )

            // Each picker field follows the same pattern: enabled = false so it takes no typing, a
            // black text style so the disabled field is still readable, and clickable to toggle
            // its menu. Its text changes only through a dropdown pick.
            OutlinedTextField(
                value = experienceModel.value.experience?.masterName ?: "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        experienceFieldSize = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable { showDialogForExperience = !showDialogForExperience },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "Experience") },
                leadingIcon = { Icon(imageVector = Icons.Default.Star, contentDescription = null) },
            )
            // The menu width is taken from the measured field width, converted from pixels to dp
            // with the current density.
            DropdownMenu(
                expanded = showDialogForExperience,
                onDismissRequest = { showDialogForExperience = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { experienceFieldSize.width.toDp() }),

                ) {

                // Each pick stores both the master object and its id. The object drives the
                // displayed text and the "Fresher" check, and only the id is sent on submit.
                experienceItems?.forEach { master ->
                    DropdownMenuItem(
                        onClick = {
                            experienceModel.value =
                                experienceModel.value.copy(experience = master, experienceId = master.id)
                            showDialogForExperience = false
                        }
                    ) {
                        Text(text = master.masterName.toString())
                    }
                }
            }
            // This is an exact, case-sensitive match on the master name. Picking "Fresher" only
            // hides the fields below. Any company, trade, location or dates already chosen stay in
            // experienceModel but are left out on submit.
            if (experienceModel.value.experience?.masterName == "Fresher") {

                // This branch draws nothing and prints the selected name to standard output on
                // each recomposition while "Fresher" is chosen.
                val selectedExperience = experienceModel.value.experience?.masterName.toString()
                println(selectedExperience)

            } else {
                // These fields appear only when the chosen experience is not "Fresher", which also
                // covers the case where no experience has been picked yet.
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.companyName),
                    fontSize = 15.sp
                )

                // Company name is the only free-text input on the form. Each keystroke copies the
                // model with the new text.
                OutlinedTextField(
                    value = experienceModel.value.companyName ?: "",
                    onValueChange = {
                        experienceModel.value =
                            experienceModel.value.copy(companyName = it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp),
                    label = { Text(text = "Company Name") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Home, contentDescription = null) },
                )
                // This 10 dp gap separates consecutive questions, as the other 10 dp spacers in
                // the form do.
                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = stringResource(R.string.TypeOfWork),
                    fontSize = 15.sp
                )

                // Type-of-work picker: it uses the same read-only, disabled, clickable field
                // pattern as the experience picker.
                OutlinedTextField(
                    value = experienceModel.value.typeOfWork?.masterName ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            workTypeFieldSize = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable { showDialogForWorkType = !showDialogForWorkType },
                    enabled = false,
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    label = { Text(text = "Type of Work") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Build, contentDescription = null) },
                )
                // Work-type entries are listed in the order profileViewModel supplies them, with
                // no search box.
                DropdownMenu(
                    expanded = showDialogForWorkType,
                    onDismissRequest = { showDialogForWorkType = false },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { workTypeFieldSize.width.toDp() }),

                    ) {

                    // Selecting an entry sets typeOfWork for display and typeOfWorkId for the
                    // submitted model, then closes the menu.
                    workTypeItems?.forEach { master ->
                        DropdownMenuItem(
                            onClick = {
                                experienceModel.value =
                                    experienceModel.value.copy(typeOfWork = master, typeOfWorkId = master.id)
                                showDialogForWorkType = false
                            }
                        ) {
                            Text(text = master.masterName.toString())
                        }
                    }
                }

                // This gap separates the trade question from the type-of-work picker above.
                Spacer(modifier = Modifier.height(10.dp))

                // Trade question label, read from string resources.
                Text(
                    text = stringResource(R.string.Trade),
                    fontSize = 15.sp

                )

                // Trade picker field; its click toggles showCustomDialogForTrade.
                OutlinedTextField(
                    value = experienceModel.value.trade?.masterName ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            tradeFieldSize = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable { showCustomDialogForTrade = !showCustomDialogForTrade },
                    enabled = false,
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    label = { Text(text = "Trade") },
                    leadingIcon = { Icon(imageVector = Icons.Default.List, contentDescription = null) },
                )
                // Trade menu: a search box comes first, followed by the entries that match the
                // query.
                DropdownMenu(
                    expanded = showCustomDialogForTrade,
                    onDismissRequest = {
                        showCustomDialogForTrade = false
                    },
                    modifier = Modifier

                        .width(with(LocalDensity.current) { tradeFieldSize.width.toDp() }),

                    ) {

                    // The search box lives inside the menu, so it is rebuilt each time the menu
                    // opens. Its text comes from searchQuery, which persists between openings.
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
                            backgroundColor = Color(
                                android.graphics.Color.parseColor(
                                    "#F6F6F6"
                                )
                            ),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        )
                    )

                    // This is a case-insensitive substring match on masterName; for example, "ele"
                    // matches "Electrician". An empty query matches every entry, because every
                    // string contains "". Entries with a null masterName never match.
                    val filteredItems =
                        tradeItems?.filter {
                            it.masterName?.contains(
                                searchQuery,
                                ignoreCase = true
                            ) ?: false
                        }

                    // Picking a trade stores the object and its id, closes the menu and clears the
                    // query, so the next opening shows the full list.
                    filteredItems?.forEach { items ->
                        DropdownMenuItem(
                            onClick = {
                                experienceModel.value =
                                    experienceModel.value.copy(trade = items, tradeId = items.id)
                                showCustomDialogForTrade = false
                                searchQuery = ""
                            }
                        ) {
                            // `toString()` on a null masterName would print "null", but the filter
                            // above already drops entries with a null name.
                            Text(text = items.masterName.toString())
                        }
                    }
                }


                // This gap separates the location question from the trade picker above.
                Spacer(modifier = Modifier.height(10.dp))
                // Location question label, read from string resources.
                Text(
                    text = stringResource(R.string.ExLocation),
                    fontSize = 15.sp

                )


                // Location picker field; its click toggles showDialogForLocation.
                OutlinedTextField(
                    value = experienceModel.value.location?.masterName ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            locationFieldSize = coordinates.size.toSize()
                        }
                        .height(58.dp)
                        .clickable { showDialogForLocation = !showDialogForLocation },
                    enabled = false,
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    label = { Text(text = "Location") },
                    leadingIcon = { Icon(imageVector = Icons.Default.LocationOn, contentDescription = null) },
                )
                // Location menu: it has the same search-then-list layout as the trade menu.
                DropdownMenu(
                    expanded = showDialogForLocation,
                    onDismissRequest = {
                        showDialogForLocation = false
                    },
                    modifier = Modifier

                        .width(with(LocalDensity.current) { locationFieldSize.width.toDp() }),

                    ) {

                    // This search box is bound to searchLocation, a separate field from the trade
                    // query.
                    TextField(
                        value = searchLocation,
                        onValueChange = { searchLocation = it },
                        modifier = Modifier
                            .padding(10.dp)
                            .height(50.dp)
                            .fillMaxWidth(),
                        placeholder = { Text(text = "Search") },
                        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(
                                android.graphics.Color.parseColor(
                                    "#F6F6F6"
                                )
                            ),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                        )
                    )

                    // The filter is the same case-insensitive match used for trades, but at most
                    // the first 200 matches are kept, in list order. With an empty query, that
                    // means the first 200 locations, and any entry past that point appears only
                    // after typing narrows the list.
                    val filteredItems =
                        locationItems?.filter {
                            it.masterName?.contains(
                                searchLocation,
                                ignoreCase = true
                            ) ?: false
                        }?.take(200)

                    // Picking a location stores the object and its id, closes the menu and clears
                    // the location query.
                    filteredItems?.forEach { items ->
                        DropdownMenuItem(
                            onClick = {
                                experienceModel.value =
                                    experienceModel.value.copy(location = items, locationId = items.id)
                                showDialogForLocation = false
                                searchLocation = ""
                            }
                        ) {
                            Text(text = items.masterName.toString())
                        }
                    }
                }

                // This gap separates the start-date question from the location picker above.
                Spacer(modifier = Modifier.height(10.dp))

                // Start-date label; the Row below places the month and year pickers side by side.
                Text(
                    text = stringResource(R.string.StartDate),
                    fontSize = 15.sp
                )

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {

                    // The field shows the month as a number; after picking "March" it displays 3.
                    // A null fromMonth turns into the string "null", so the comparison shows an
                    // empty field until a month is chosen.
                    OutlinedTextField(
                        value = if (experienceModel.value.fromMonth.toString() != "null") experienceModel.value.fromMonth.toString() else "",
                        onValueChange = {},
                        modifier = Modifier
                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                startMonthFieldSize = coordinates.size.toSize()
                            }
                            .clickable { showDialogForStartMonth = !showDialogForStartMonth },
                        enabled = false,
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        label = { Text(text = "Month") },
                        leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                    )
                    // Start-month menu, sized to the 130 dp month field.
                    DropdownMenu(
                        expanded = showDialogForStartMonth,
                        onDismissRequest = { showDialogForStartMonth = false },
                        modifier = Modifier
                            .width(with(LocalDensity.current) { startMonthFieldSize.width.toDp() }),

                        ) {

                        // All twelve months are listed in calendar order, and none are disabled.
                        for (month in months) {
                            DropdownMenuItem(
                                onClick = {
                                    val monthNumber = Month.valueOf(month.uppercase()).value
                                    experienceModel.value =
                                        experienceModel.value.copy(fromMonth = monthNumber)
                                    showDialogForStartMonth = false
                                }
                            ) {
                                Text(text = month)
                            }
                        }
                    }

                    // This horizontal gap sits between the month and year fields.
                    Spacer(modifier = Modifier.width(30.dp))

                    // This field shows the chosen start year, or an empty field while fromYear is
                    // null, by the same "null" string check used for the month.
                    OutlinedTextField(
                        value = if (experienceModel.value.fromYear.toString() != "null") experienceModel.value.fromYear.toString() else "",
                        onValueChange = {},
                        modifier = Modifier
                            .width(130.dp)
                            .height(58.dp)
                            .onGloballyPositioned { coordinates ->
                                startYearFieldSize = coordinates.size.toSize()
                            }
                            .clickable { showDialogForStartYear = !showDialogForStartYear },
                        enabled = false,
                        textStyle = LocalTextStyle.current.copy(color = Color.Black),
                        label = { Text(text = "Year") },
                        leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                    )
                }
                // This menu is placed after the Row rather than inside it, but it is still sized
                // to the measured start-year field.
                DropdownMenu(
                    expanded = showDialogForStartYear,
                    onDismissRequest = { showDialogForStartYear = false },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { startYearFieldSize.width.toDp() }),

                    ) {

                    // Start years come only from the fixed years list, newest first.
                    for (year in years) {
                        DropdownMenuItem(
                            onClick = {
                                experienceModel.value =
                                    experienceModel.value.copy(fromYear = year)
                                showDialogForStartYear = false
                            }
                        ) {
                            // Picking a year changes fromYear, which also changes the key of the
                            // end-year LaunchedEffect below.
                            Text(text = year.toString())
                        }
                    }
                }


                // This gap separates the currently-working question from the start-date pickers
                // above.
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.CurrentlyWorking),
                    fontSize = 15.sp

                )
                // Yes and No radio buttons follow, each paired with a clickable label that sets
                // the same value.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {
                    // currentlyWorking starts out null, so neither button is selected until the
                    // user picks one. Comparing with `== true` treats null as not selected.
                    RadioButton(
                        selected = experienceModel.value.currentlyWorking == true,
                        onClick = {
                            experienceModel.value =
                                experienceModel.value.copy(currentlyWorking = true)
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Color.Blue,
                            unselectedColor = Color.DarkGray,
                            disabledColor = Color.LightGray
                        ),
                    )
                    // Tapping the "Yes" label sets currentlyWorking to true, just as the radio
                    // button does. The top padding lines the text up with the button.
                    Text(
                        text = stringResource(R.string.Yes),
                        modifier = Modifier
                            .clickable {
                                experienceModel.value =
                                    experienceModel.value.copy(currentlyWorking = true)
                            }
                            .padding(start = 1.dp, top = 14.dp)
                    )
                    // This small gap separates the Yes pair from the No pair.
                    Spacer(modifier = Modifier.size(4.dp))
                    // The "No" button is selected only for an explicit false, not for null.
                    RadioButton(
                        selected = experienceModel.value.currentlyWorking == false,
                        onClick = {
                            experienceModel.value =
                                experienceModel.value.copy(currentlyWorking = false)
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Color.Blue,
                            unselectedColor = Color.DarkGray,
                            disabledColor = Color.LightGray
                        ),
                    )
                    // Tapping the "No" label sets currentlyWorking to false, mirroring its radio
                    // button.
                    Text(
                        text = stringResource(R.string.No),
                        modifier = Modifier
                            .clickable {
                                experienceModel.value =
                                    experienceModel.value.copy(currentlyWorking = false)
                            }
                            .padding(start = 1.dp, top = 14.dp)
                    )
                }

                // The end-date fields appear only for an explicit "No". While currentlyWorking is
                // true or still null, they are hidden, and their values are not sent on submit.
                if (experienceModel.value.currentlyWorking == false) {

                    // End-date label, shown only while the user is not currently working.
                    Text(
                        text = stringResource(R.string.EndDate),
                        fontSize = 15.sp

                    )

                    // This Row places the end month and end year side by side, matching the
                    // start-date row.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                    ) {

                        // The end month is shown as a number; a null toMonth shows as an empty
                        // field.
                        OutlinedTextField(
                            value = if (experienceModel.value.toMonth.toString() != "null") experienceModel.value.toMonth.toString() else "",
                            onValueChange = {},
                            modifier = Modifier
                                .width(130.dp)
                                .height(58.dp)
                                .onGloballyPositioned { coordinates ->
                                    endMonthFieldSize = coordinates.size.toSize()
                                }
                                .clickable { showDialogForEndMonth = !showDialogForEndMonth },
                            enabled = false,
                            textStyle = LocalTextStyle.current.copy(color = Color.Black),
                            label = { Text(text = "Month") },
                            leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                        )
                        // End-month menu, placed inside the Row and sized to the end-month field.
                        DropdownMenu(
                            expanded = showDialogForEndMonth,
                            onDismissRequest = { showDialogForEndMonth = false },
                            modifier = Modifier
                                .width(with(LocalDensity.current) { endMonthFieldSize.width.toDp() }),

                            ) {

                            // The end month offers all twelve months, and nothing compares it with
                            // the start month.
                            for (month in months) {
                                DropdownMenuItem(
                                    onClick = {
                                        val monthNumber = Month.valueOf(month.uppercase()).value
                                        experienceModel.value =
                                            experienceModel.value.copy(toMonth = monthNumber)
                                        showDialogForEndMonth = false
                                    }
                                ) {
                                    Text(text = month)
                                }
                            }
                        }

                        // This gap sits between the end month and end year fields.
                        Spacer(modifier = Modifier.width(30.dp))

                        // This field shows the chosen end year, or an empty field while toYear is
                        // null.
                        OutlinedTextField(
                            value = if (experienceModel.value.toYear.toString() != "null") experienceModel.value.toYear.toString() else "",
                            onValueChange = {},
                            modifier = Modifier
                                .width(130.dp)
                                .height(58.dp)
                                .onGloballyPositioned { coordinates ->
                                    endYearFieldSize = coordinates.size.toSize()
                                }
                                .clickable { showDialogForEndYear = !showDialogForEndYear },
                            enabled = false,
                            textStyle = LocalTextStyle.current.copy(color = Color.Black),
                            label = { Text(text = "Year") },
                            leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                        )
                    }
                }
                // The menu's content, including the LaunchedEffect, is composed only while the
                // menu is expanded. Each time it opens, the effect enters composition again and
                // rebuilds the year list.
                DropdownMenu(
                    expanded = showDialogForEndYear,
                    onDismissRequest = { showDialogForEndYear = false },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { endYearFieldSize.width.toDp() }),

                    ) {

                    // End year choices run from the current year back to the chosen start year
                    LaunchedEffect(fromYear) {
                        // The list is cleared first, so each run replaces the entries rather than
                        // adding to the ones from a previous opening.
                        startingYear.clear()
                        // When no start year is chosen, the list stays empty and the open menu
                        // shows no entries. The showDialogForEndYear check holds whenever the
                        // effect runs from inside the open menu.
                        if (fromYear != null && showDialogForEndYear) {
                            // The current year is read from the device's default Calendar, so the
                            // newest end year follows the device clock.
                            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                            // The range runs from the current year down to the start year,
                            // inclusive. With a start year of 2019 and a current year of 2024, it
                            // lists 2024, 2023 and so on down to 2019, six entries. When the start
                            // year is later than the current year, the range is empty.
                            for (endYear in currentYear downTo fromYear) {
                                startingYear.add(endYear)
                            }
                        }
                    }

                    // Items are read from the snapshot list, so they appear once the effect has
                    // filled it.
                    for (yar in startingYear) {
                        // Picking an end year stores it in toYear and closes the menu; the toYear
                        // field above then shows the chosen number.
                        DropdownMenuItem(
                            onClick = {
                                experienceModel.value =
                                    experienceModel.value.copy(toYear = yar)
                                showDialogForEndYear = false
                            }
                        ) {
                            Text(text = yar.toString())
                        }
                    }
                }



                // The large bottom gap lets the last fields scroll up clear of the button, which
                // is drawn over the bottom of the form.
                Spacer(modifier = Modifier.height(120.dp))
            }
        }
        // Button positioned at the bottom
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            // The submit button checks the form, builds the model to send and navigates.
            Button(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(
                        android.graphics.Color.parseColor(
                            "#2258d4"
                        )
                    ),
                    contentColor = Color.White
                ),
                onClick = {
                    if (experienceModel.value.experience?.masterName.isNullOrBlank()) {
                        // This check covers only the experience name; every other field may be
                        // empty when the form is submitted.
                        Toast.makeText(
                            context,
                            "Please fill your Experience",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // When getCandidateId returns null, the let block is skipped: nothing is
                        // sent, no navigation happens and no message is shown.
                        dataStoreViewModel.getCandidateId()?.let { candidateId ->
                            val experience = experienceModel.value
                            // This uses the same exact, case-sensitive match as the check that
                            // hides the fields, so the data sent agrees with what was shown.
                            val isFresher = experience.experience?.masterName == "Fresher"
                            // A default ExperienceModel supplies the reset value for every field a
                            // "Fresher" entry leaves out, so those fields are sent as the model's
                            // defaults rather than as values typed earlier.
                            val blank = ExperienceModel()
                            // The end date is sent only for a non-"Fresher" entry with
                            // currentlyWorking explicitly false. When currentlyWorking is true or
                            // null, toYear and toMonth fall back to the defaults, even if they
                            // were picked earlier.
                            val hasEndDate = !isFresher && experience.currentlyWorking == false
                            // The model sent carries ids and scalar values only. The experience,
                            // typeOfWork, trade and location objects are not copied into it, and
                            // experienceId is always sent.
                            candidateViewModel.createMultipleExperience(
                                candidateId,
                                ExperienceModel(
                                    companyName = if (isFresher) blank.companyName else experience.companyName,
                                    fromYear = if (isFresher) blank.fromYear else experience.fromYear,
                                    toYear = if (hasEndDate) experience.toYear else blank.toYear,
                                    typeOfWorkId = if (isFresher) blank.typeOfWorkId else experience.typeOfWorkId,
                                    locationId = if (isFresher) blank.locationId else experience.locationId,
                                    tradeId = if (isFresher) blank.tradeId else experience.tradeId,
                                    experienceId = experience.experienceId,
                                    fromMonth = if (isFresher) blank.fromMonth else experience.fromMonth,
                                    toMonth = if (hasEndDate) experience.toMonth else blank.toMonth,
                                    currentlyWorking = if (isFresher) blank.currentlyWorking else experience.currentlyWorking
                                )
                            )
                            // Navigation follows the call immediately, and nothing here checks the
                            // call's outcome first.
                            navController.navigate(NavigationItems.Profile.route)
                        }
                    }
                },


                ) {

                // Button label, read from string resources.
                Text(
                    text = stringResource(R.string.Continue),
                    fontSize = 15.sp
                )

            }
            // This spacer keeps the button 60 dp above the bottom of the Box.
            Spacer(modifier = Modifier.height(60.dp))

        }


    }
}

// Small state accessors that read and update boolean, text and size values
// kept in Compose state for the AddExperience screen.

private fun readFlag1(state: MutableState<Boolean>) = state.value
/**
 * Each writer assigns state.value, and Compose snapshot state then recomposes any composable that
 * read that state.
 */
private fun writeFlag2(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag4(state: MutableState<Boolean>) = state.value
private fun writeFlag5(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag7(state: MutableState<Boolean>) = state.value
private fun writeFlag8(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readText10(state: MutableState<String>) = state.value
private fun writeText11(state: MutableState<String>, value: String) { state.value = value }
private fun readFlag13(state: MutableState<Boolean>) = state.value
private fun writeFlag14(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag16(state: MutableState<Boolean>) = state.value
private fun writeFlag17(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag19(state: MutableState<Boolean>) = state.value
private fun writeFlag20(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag22(state: MutableState<Boolean>) = state.value
private fun writeFlag23(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readFlag25(state: MutableState<Boolean>) = state.value
private fun writeFlag26(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readText28(state: MutableState<String>) = state.value
private fun writeText29(state: MutableState<String>, value: String) { state.value = value }
private fun readSize31(state: MutableState<Size>) = state.value
private fun writeSize32(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize34(state: MutableState<Size>) = state.value
private fun writeSize35(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize37(state: MutableState<Size>) = state.value
private fun writeSize38(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize40(state: MutableState<Size>) = state.value
private fun writeSize41(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize43(state: MutableState<Size>) = state.value
private fun writeSize44(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize46(state: MutableState<Size>) = state.value
private fun writeSize47(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize49(state: MutableState<Size>) = state.value
private fun writeSize50(state: MutableState<Size>, value: Size) { state.value = value }
private fun readSize52(state: MutableState<Size>) = state.value
private fun writeSize53(state: MutableState<Size>, value: Size) { state.value = value }
