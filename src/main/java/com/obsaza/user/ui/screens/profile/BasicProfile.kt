/*
 * Builds a scrollable form where a candidate edits their name, age, gender, phone, email, trade,
 * education, experience and bike-and-licence answer, then saves. Each time the function composes,
 * it asks the view models for the local candidate record and the master lists. It then seeds one
 * remembered Candidate from that record. Every input and picker writes a new copy of that
 * Candidate back into the same state holder. The Save button runs an ordered chain of checks, with
 * isValidEmail as the email test, and shows a toast for the first failure; otherwise it passes the
 * edited data to updateCandidate and navigates to the profile route.
 */
package com.obsaza.user.ui.screens.profile

import android.widget.Toast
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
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
import java.util.regex.Pattern

/**
 * Composable form screen. It reads local candidate data from candidateViewModel, the master lists
 * from profileViewModel, and the user id from the DataStoreViewModel. The DataStoreViewModel
 * defaults to a Hilt-provided instance, so callers usually pass only the navigation controller and
 * the two screen view models. Local UI state (menu flags, field sizes, search text and the edited
 * Candidate) lives in remember blocks, so it survives recomposition but not leaving the screen.
 */
@Composable
fun BasicProfile(
    navController: NavController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    model: DataStoreViewModel = hiltViewModel(),
) {

    // These loader calls sit directly in the composable body, so they run on the first composition
    // and again on every recomposition. Their results are read back below through
    // candidateLocalResponse and the local master response properties.
    candidateViewModel.getCandidateEntityLocalData()
    candidateViewModel.getCandidateEducationEntityLocalData()
    candidateViewModel.getCandidateExperienceEntityLocalData()
    profileViewModel.getLocalMasterTrade()
    profileViewModel.getLocalMasterLocation()
    profileViewModel.getLocalMasterEducation()
    profileViewModel.getLocalMasterExperience()
    // The remote candidate is requested only when a user id is stored. With a null id this block
    // is skipped, and the form relies on the local record alone.
    model.getUserId()?.let {
        candidateViewModel.getCandidate(it)
        candidateViewModel.candidateResponse
    }

    // Nullable local record; each field pulled from it below becomes null when the record is
    // absent.
    val candidateLocal = candidateViewModel.candidateLocalResponse
    // Captured here because the save handler runs outside composition and needs a Context for its
    // Toast messages.
    val context = LocalContext.current

    // Open flags for the trade, education and experience menus. Tapping a field toggles its flag;
    // dismissing the menu or picking an item sets it back to false.
    var showCustomDialogForTrade by remember { mutableStateOf(false) }
    var showDialogForEducation by remember { mutableStateOf(false) }
    var showDialogForExperience by remember { mutableStateOf(false) }

    // Measured pixel size of each picker field, recorded by onGloballyPositioned and later
    // converted to dp for the matching menu width. Each starts at Size.Zero, so until its field is
    // first laid out the stored width is zero.
    var mTextFieldSizeTrade by remember { mutableStateOf(Size.Zero) }
    var mTextFieldSizeEducation by remember { mutableStateOf(Size.Zero) }
    var mTextFieldSizeExperience by remember { mutableStateOf(Size.Zero) }

    // Snapshot of the local record's simple fields. They seed the Candidate below and decide which
    // of the LaunchedEffect blocks run.
    val mob = candidateLocal?.mobileNo
    val name = candidateLocal?.name
    val gender = candidateLocal?.gender
    val age = candidateLocal?.age
    val email = candidateLocal?.email
    val bikeAndDl = candidateLocal?.bikeAndDl

    // Nullable lists; a null list leaves its dropdown menu empty because the forEach below is
    // reached through a safe call.
    val localMasterTrade = profileViewModel.localMasterTradeResponse
    val localMasterEducation = profileViewModel.localMasterEducationResponse
    // Filter text for the trade menu only. It is cleared after a trade is picked but kept as typed
    // when the menu is dismissed.
    var searchQuery by remember { mutableStateOf("") }
    val localMasterExperience = profileViewModel.localMasterExperienceResponse

    // Single source of truth for the whole form. The remember call has no keys, so this Candidate
    // is built from candidateLocal as it stands at the first composition. A local record that
    // arrives later does not rebuild it. The salary ids are copied from the nested salary objects
    // so both forms start out consistent.
    val currentCandidate = remember {
        mutableStateOf(
            Candidate(
                id = candidateLocal?.id,
                name = name,
                email = email,
                gender = gender,
                mobileNo = mob,
                age = age,
                bikeAndDl = bikeAndDl,
                currentSalary = candidateLocal?.currentSalary,
                expectedSalary = candidateLocal?.expectedSalary,
                currentSalaryId = candidateLocal?.currentSalary?.id,
                expectedSalaryId = candidateLocal?.expectedSalary?.id,
                trade = candidateLocal?.trade,
                education = candidateLocal?.education,
                experience = candidateLocal?.experience,
                location = candidateLocal?.location,
                locationId = candidateLocal?.locationId,
                locationPreference = candidateLocal?.locationPreference,
                selectedLocation = candidateLocal?.selectedLocation,
                selected_location_id = candidateLocal?.selected_location_id,
                videoResumeVirtualPath = candidateLocal?.videoResumeVirtualPath,
                photoVirtualPath = candidateLocal?.photoVirtualPath,
                profileScore = candidateLocal?.profileScore,
                latitude = candidateLocal?.latitude,
                longitude = candidateLocal?.longitude
            )
        )
    }

    // Each of these blocks treats the literal text "null" as a missing value. A Kotlin null does
    // not equal "null", so in that case the effect still runs and assigns null. Keyed on Unit,
    // each effect runs once when it enters composition. It assigns onto the held Candidate object
    // rather than replacing the state value.
    if (name != "null") {
        LaunchedEffect(Unit) { currentCandidate.value.name = name }
    }
    if (age != "null") {
        LaunchedEffect(Unit) { currentCandidate.value.age = age }
    }
    if (email != "null") {
        LaunchedEffect(Unit) { currentCandidate.value.email = email }
    }
    if (mob != "null") {
        LaunchedEffect(Unit) { currentCandidate.value.mobileNo = mob }
    }
    if (bikeAndDl != "null") {
        LaunchedEffect(Unit) { currentCandidate.value.bikeAndDl = bikeAndDl }
    }
    if (gender != "null") {
        LaunchedEffect(Unit) { currentCandidate.value.gender = gender }
    }
    // Shared modifier for the typed fields: full width and 58 dp high, the same height the three
    // picker fields set for themselves.
    val widthModifier=Modifier.fillMaxWidth().height(58.dp)
    val paddingBottom=10.dp
    // The Box layers two children. The scrolling form is anchored top-start, and the Save button
    // column is aligned bottom-centre on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Only this column scrolls; the Save button sits outside it, so it stays in place while
        // the fields move.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
Spacer(modifier = Modifier.height(70.dp))
            Text(
                text = stringResource(id = R.string.WhatName),
                fontSize = 15.sp,
            )
            // Each keystroke stores a fresh copy of the Candidate, so the state holder sees a new
            // value and recomposes. There is no length limit or trimming here; a blank name is
            // caught only when saving.
            OutlinedTextField(
                value = currentCandidate.value.name ?: "",
                onValueChange = { name ->
                    currentCandidate.value = currentCandidate.value.copy(name = name)

                },
                label = { Text(text = "Enter Your name", color = Color.Black) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.user),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                },

                modifier = widthModifier,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                singleLine = true
            )
Spacer(modifier = Modifier.height(paddingBottom))
            Text(
                text = stringResource(id = R.string.Age),
                fontSize = 15.sp,
            )
            // An edit longer than two characters is dropped whole, so typing a third digit after
            // "25" leaves "25". The two-character cap is what the age range check on save relies
            // on.
            OutlinedTextField(
                value = currentCandidate.value.age ?: "",
                onValueChange = { age ->
                    if (age.length <= 2) {
                        currentCandidate.value = currentCandidate.value.copy(age = age)
                    }
                },

                label = { Text(text = "Enter Your Age", color = Color.Black) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.user),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                },
                modifier = widthModifier,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true
            )
Spacer(modifier = Modifier.height(paddingBottom))
            Text(
                text = stringResource(id = R.string.whatGender),
                fontSize = 15.sp,
            )
            // Gender is stored as the exact strings "Male" and "Female". A button shows as
            // selected only on an exact, case-sensitive match, so any other stored value leaves
            // both buttons unselected.
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RadioButton(selected = currentCandidate.value.gender == "Male", onClick = {
                    currentCandidate.value = currentCandidate.value.copy(gender = "Male")
                },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.DarkGray,
                        disabledColor = Color.LightGray,
                    )
                )
                // The label is clickable as well and writes the same value as its radio button, so
                // tapping the text selects the option.
                Text(text = stringResource(id = R.string.Male),
                    modifier = Modifier
                        .clickable {
                            currentCandidate.value = currentCandidate.value.copy(gender = "Male")
                        }
                        .padding(top = 14.dp, start = 1.dp))
                Spacer(Modifier.size(4.dp))
                RadioButton(selected = currentCandidate.value.gender == "Female", onClick = {
                    currentCandidate.value = currentCandidate.value.copy(gender = "Female")
                },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.DarkGray,
                        disabledColor = Color.LightGray
                    )
                )
                Text(
                    text = stringResource(id = R.string.FeMale),
                    modifier = Modifier
                        .clickable {
                            currentCandidate.value = currentCandidate.value.copy(gender = "Female")
                        }
                        .padding(top = 14.dp, start = 1.dp)
                )

            }
            Text(
                text = stringResource(id = R.string.PhoneNumberEditable),
                fontSize = 15.sp,
            )
            // An edit that would make the value longer than 10 characters is ignored entirely.
            // Pasting 11 digits therefore leaves the previous number in place rather than keeping
            // the first ten.
            OutlinedTextField(
                value = currentCandidate.value.mobileNo ?: "",
                onValueChange = { iMob ->
                    if (iMob.length <= 10) {
                        currentCandidate.value = currentCandidate.value.copy(mobileNo = iMob)
                    }

                },
                label = { Text(text = "Enter Your Phone number", color = Color.Black) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.call_icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                },
                modifier = widthModifier,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true

                )

Spacer(modifier = Modifier.height(paddingBottom))
            Text(
                text = stringResource(id = R.string.WhatEmail),
                fontSize = 15.sp,
            )
            // Email is optional: the save chain validates it only when it is non-empty.
            // ImeAction.Done closes the keyboard here because the fields that follow are pickers
            // rather than typed inputs.
            OutlinedTextField(
                value = currentCandidate.value.email ?: "",
                onValueChange = { email ->
                    currentCandidate.value = currentCandidate.value.copy(email = email)

                },
                label = { Text(text = "Enter Your Email", color = Color.Black) },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Email,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                },
                modifier = widthModifier,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                singleLine = true
            )

Spacer(modifier = Modifier.height(paddingBottom))
            Text(
                text = stringResource(id = R.string.JOBTrade),
                fontSize = 15.sp,
            )
            // The field is disabled, so it never takes focus or opens the keyboard, and
            // onValueChange is a no-op. The clickable modifier toggles the menu instead. The black
            // text style keeps the chosen name from being drawn in the disabled colour. The
            // displayed text is the chosen trade's masterName, or empty when no trade is set.
            OutlinedTextField(
                value = currentCandidate.value.trade?.masterName ?: "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        // Remember the field size so the dropdown list gets the same width as the field.
                        mTextFieldSizeTrade = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        showCustomDialogForTrade = !showCustomDialogForTrade
                    },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "Select Your Trade", color = Color.Black) },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Build,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                },

                )
            // The menu width is derived from the measured field width using the current density.
            // For example, a 1080 px wide field at density 3 gives a 360 dp wide menu.
            DropdownMenu(
                expanded = showCustomDialogForTrade,
                onDismissRequest = { showCustomDialogForTrade = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { mTextFieldSizeTrade.width.toDp() })
            ) {
                // Typing here narrows the list below by case-insensitive substring match on
                // masterName. An empty query shows every trade, because every string contains the
                // empty string. Trades whose masterName is null never appear. Picking an item
                // copies the whole trade object into the Candidate, closes the menu and clears the
                // query, so the next opening starts with the full list.
                TextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier
                        .padding(10.dp)
                        .height(50.dp)
                        .fillMaxWidth(),
                    placeholder = { Text(text = "Search") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
                    shape = RoundedCornerShape(10.dp),
                )
                // Menu items for the trades
                localMasterTrade?.filter { trade ->
                    // Filter the trades that contain the search text

                    trade.masterName?.contains(searchQuery, ignoreCase = true) == true
                }?.forEach { trade ->
                    // Display the filtered trades as menu items
                    DropdownMenuItem(onClick = {
                        currentCandidate.value = currentCandidate.value.copy(trade = trade)
                        showCustomDialogForTrade = false
                        searchQuery = ""
                    }) {
                        // Each item shows only the trade's masterName in bold, or an empty line
                        // when the name is null.
                        Row(
                            modifier = Modifier
                                .width(350.dp)
                                .padding(8.dp)
                        ) {
                            Row() {

                                Spacer(modifier = Modifier.size(4.dp))
                                Text(
                                    modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                                    text = trade.masterName ?: "",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                        }
                    }
                }
            }

Spacer(modifier = Modifier.height(paddingBottom))
            Text(
                text = stringResource(id = R.string.WhatEducation),
                fontSize = 15.sp,
            )
            // Uses the same disabled-but-clickable pattern as the trade field. Here the value
            // shown is the chosen education's masterName.
            OutlinedTextField(
                value = currentCandidate.value.education?.masterName ?: "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        // Remember the field size so the dropdown list gets the same width as the field.
                        mTextFieldSizeEducation = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable {
                        showDialogForEducation = !showDialogForEducation
                    },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "Select Your Education", color = Color.Black) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.study_icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                },

                )
            // Unlike the trade menu, this one has no search and lists every loaded education in
            // list order. Selecting an item stores the whole object; its id is what the save sends
            // as educationId.
            DropdownMenu(
                expanded = showDialogForEducation,
                onDismissRequest = { showDialogForEducation = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { mTextFieldSizeEducation.width.toDp() })
            ) {
                // Display each education as a menu item
                localMasterEducation?.forEach { education ->
                    DropdownMenuItem(onClick = {
                        currentCandidate.value =
                            currentCandidate.value.copy(education = education)
                        showDialogForEducation = false
                    }) {
                        Row(
                            modifier = Modifier
                                .width(350.dp)
                                .padding(8.dp)
                        ) {
                            Row() {

                                Spacer(modifier = Modifier.size(4.dp))
                                Text(
                                    modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                                    text = education.masterName ?: "",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                        }
                    }
                }
            }
Spacer(modifier = Modifier.height(paddingBottom))
            Text(
                text = stringResource(id = R.string.WhatExperience),
                fontSize = 15.sp,
            )
            // Same picker pattern again, now for experience; tapping toggles
            // showDialogForExperience.
            OutlinedTextField(
                value = currentCandidate.value.experience?.masterName ?: "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        // Remember the field size so the dropdown list gets the same width as the field.
                        mTextFieldSizeExperience = coordinates.size.toSize()
                    }
                    .height(58.dp)
                    .clickable { showDialogForExperience = !showDialogForExperience },
                enabled = false,
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "Select Your Experience", color = Color.Black) },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.work_icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                },

                )
            // Lists every loaded experience without filtering. The picked object's id becomes
            // experienceId on save.
            DropdownMenu(
                expanded = showDialogForExperience,
                onDismissRequest = { showDialogForExperience = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { mTextFieldSizeExperience.width.toDp() })
            ) {
                // Display each experience as a menu item
                localMasterExperience?.forEach { experience ->
                    DropdownMenuItem(onClick = {
                    currentCandidate.value =
                    currentCandidate.value.copy(experience = experience)
                    showDialogForExperience = false
                    }) {
                        Row(
                            modifier = Modifier
                                .width(350.dp)
                                .padding(8.dp)
                        ) {
                            Row() {

                                Spacer(modifier = Modifier.size(4.dp))
                                Text(
                                    modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                                    text = experience.masterName ?: "",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                        }
                    }
                }
            }
Spacer(modifier = Modifier.height(paddingBottom))
            Text(
                text = stringResource(id = R.string.BikeAndDLiNFO),
                fontSize = 15.sp,
            )
            // The answer is stored as the exact strings "Yes" or "No". The save chain rejects an
            // empty value or the text "null", so one of the two options must be chosen before
            // saving.
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RadioButton(
                    selected = currentCandidate.value.bikeAndDl == "Yes",
                    onClick = {
                        currentCandidate.value = currentCandidate.value.copy(bikeAndDl = "Yes")
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.DarkGray,
                        disabledColor = Color.LightGray,
                    )
                )
                Text(
                    text = stringResource(id = R.string.Yes),
                    modifier = Modifier
                        .clickable {
                            currentCandidate.value = currentCandidate.value.copy(bikeAndDl = "Yes")
                        }
                        .padding(top = 14.dp, start = 1.dp)
                )
                Spacer(Modifier.size(4.dp))
                RadioButton(
                    selected = currentCandidate.value.bikeAndDl == "No",
                    onClick = {
                        currentCandidate.value = currentCandidate.value.copy(bikeAndDl = "No")
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.DarkGray,
                        disabledColor = Color.LightGray
                    )
                )
                Text(
                    text = stringResource(id = R.string.No),
                    modifier = Modifier
                        .clickable {
                            currentCandidate.value = currentCandidate.value.copy(bikeAndDl = "No")
                        }
                        .padding(top = 14.dp, start = 1.dp)
                )

            }

// Extra 120 dp at the end of the scroll content gives room below the last row, where the overlaid
// Save button and its 60 dp bottom gap sit.
Spacer(modifier = Modifier.height(120.dp))

        }
        // Aligned to the bottom centre of the Box, this column draws over the scrolling form
        // rather than below it.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Checks run in a fixed order and stop at the first failure, so a tap shows at most
            // one toast. The order is: name, email format, age present, age range, gender, mobile,
            // bike and licence, trade, education, experience. Nothing is saved and no navigation
            // happens unless every check passes.
            Button(
                onClick = {
                    if (currentCandidate.value.name.isNullOrBlank()) {

                        // isNullOrBlank also rejects a name made only of spaces, for example "
                        // ".
                        Toast.makeText(
                            context,
                            "Please fill your name",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (currentCandidate.value.email.isNullOrEmpty().not() && !isValidEmail(currentCandidate.value.email!!)) {
                        // Reached only for a non-empty email that fails isValidEmail. The
                        // emptiness test comes first in the && so email!! is evaluated only when
                        // email is not null. An empty or null email skips this branch and moves on
                        // to the age check.
                        Toast.makeText(
                            context,
                            "Please fill valid email",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (currentCandidate.value.age.isNullOrBlank()) {
                        // Because the blank check comes before the range test, age!! in the next
                        // condition is evaluated only for a non-blank age.
                        Toast.makeText(
                            context,
                            "Please fill your age",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if ((currentCandidate.value.age!!.isNotEmpty().and(currentCandidate.value.age!!.compareTo("14") < 0)) || currentCandidate.value.age!!.length == 1) {
                        // Age is compared as text against "14". Since the field caps input at two
                        // characters, two-digit strings compare digit by digit like numbers: "13"
                        // and "09" sort below "14" and are rejected, while "14" and "35" pass. A
                        // single character such as "9" is rejected by the length test instead.
                        Toast.makeText(
                            context,
                            "Please fill valid age",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (currentCandidate.value.gender.isNullOrEmpty() || currentCandidate.value.gender == "null") {
                        // An empty value, a null value or the text "null" all count as no gender
                        // chosen.
                        Toast.makeText(
                            context,
                            "Please fill your gender",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (currentCandidate.value.mobileNo.isNullOrEmpty() || currentCandidate.value.mobileNo == "null") {
                        // Only presence is checked here, not the digit count; the input field
                        // itself already caps the number at 10 characters.
                        Toast.makeText(
                            context,
                            "Please fill your MobileNumber",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (currentCandidate.value.bikeAndDl.isNullOrEmpty() || currentCandidate.value.bikeAndDl == "null") {
                        Toast.makeText(
                            context,
                            "Please fill your Driving Licence",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (currentCandidate.value.trade?.masterName.isNullOrEmpty()) {
                        // A trade object whose masterName is null or empty counts as not chosen,
                        // even if it carries an id; education and experience below follow the same
                        // rule.
                        Toast.makeText(
                            context,
                            "Please fill your Trade",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (currentCandidate.value.education?.masterName.isNullOrEmpty()) {
                        Toast.makeText(
                            context,
                            "Please fill your Education",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (currentCandidate.value.experience?.masterName.isNullOrEmpty()) {
                        Toast.makeText(
                            context,
                            "Please fill your Experience",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                    // The first argument is a fresh Candidate built only from the edited fields,
                    // the three picked objects and their ids. Location, salary and media path
                    // fields are not set on it and are left to the constructor defaults. The full
                    // edited state is passed as the second argument.
                    candidateViewModel.updateCandidate(
                            Candidate(
                                id = candidateLocal?.id,
                                name = currentCandidate.value.name,
                                email = currentCandidate.value.email,
                                gender = currentCandidate.value.gender,
                                tradeId = currentCandidate.value.trade?.id,
                                mobileNo = currentCandidate.value.mobileNo,
                                experienceId = currentCandidate.value.experience?.id,
                                educationId = currentCandidate.value.education?.id,
                                age = currentCandidate.value.age,
                                bikeAndDl = currentCandidate.value.bikeAndDl,
                                trade = currentCandidate.value.trade,
                                education = currentCandidate.value.education,
                                experience = currentCandidate.value.experience,

                                ),currentCandidate.value
                            )
                        // Navigation follows in the same click handler. The handler does not
                        // inspect any result of updateCandidate before navigating.
                        navController.navigate(
                            NavigationItems.Profile.route)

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
                    text = "Save Changes",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier.padding()
                )
            }
Spacer(modifier = Modifier.height(60.dp))
        }
    }
}
/**
 * Returns true only when the whole input matches the pattern, ignoring case. The pattern is one or
 * more word characters, dots or hyphens, then an @, then one or more labels of word characters or
 * hyphens each ending in a dot, then at least two letters. So "a@b" fails for lack of a dotted
 * label, and a final part such as "c1" fails because digits are not letters. The pattern is
 * compiled anew on every call.
 */
fun isValidEmail(email: CharSequence): Boolean {
    val matches = Pattern.compile("^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE)
        .matcher(email).matches()
    // Writes each result to standard output with a fixed marker text, once per call.
    System.out.println(matches.toString() + "  checking65")
    return matches
}
