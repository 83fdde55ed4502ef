/*
 * Builds an editable form for a candidate's basic profile in Jetpack Compose and saves it through
 * CandidateViewModel. On composition it asks CandidateViewModel and ProfileViewModel to load the
 * stored candidate and the trade, education and experience master lists. It seeds one remembered
 * Candidate state from candidateLocalResponse, and every input replaces that state with a copy
 * carrying the edited field. Trade, education and experience are picked from DropdownMenus sized
 * to their read-only fields, and the save button validates the fields in a fixed order before
 * calling updateCandidate and navigating to the profile route, using isValidEmailCheck for the
 * email format test.
 */
package com.obsaza.user.ui.screens.profile

import android.annotation.SuppressLint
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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

// Composable function for the EditBasicProfileScreen
@SuppressLint("UnrememberedMutableState", "UnusedMaterialScaffoldPaddingParameter",
    "SuspiciousIndentation"
)
/**
 * Takes both view models from the caller, while the DataStoreViewModel defaults to a Hilt-provided
 * instance. The form reads candidateLocalResponse and the three localMaster*Response properties
 * straight from the view models, so when those are Compose state a change recomposes this function
 * and refreshes the form and the menus. On save it sends a new Candidate whose id comes from the
 * local response rather than from the edited state. Alongside the edited fields it carries
 * tradeId, educationId and experienceId taken from the chosen master objects. The full edited
 * Candidate goes to updateCandidate as a second argument.
 */
@Composable
fun EditBasicProfileScreen(
    navController: NavController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    model: DataStoreViewModel = hiltViewModel()
) {
    // Load the candidate details, education and experience from the local database
    candidateViewModel.getCandidateEntityLocalData()
    // These loads are plain statements in the composable body, not inside an effect, so they run
    // again each time this function recomposes. Because Box and Column are inline, reading
    // candidate in their content makes every edit recompose this whole function and repeat the
    // calls.
    candidateViewModel.getCandidateEducationEntityLocalData()
    candidateViewModel.getCandidateExperienceEntityLocalData()

    // Load the master data (trade, location, education, experience) from the local database
    profileViewModel.getLocalMasterTrade()
    profileViewModel.getLocalMasterLocation()
    profileViewModel.getLocalMasterEducation()
    profileViewModel.getLocalMasterExperience()

    // Retrieve the user ID from the local data store using the DataStoreViewModel
    val id = model.getUserId()
    // Fetch candidate data for the stored user ID
    if (id != null) {
        // The remote fetch is only requested when the data store returns a user ID; with a null ID
        // the form relies on the local database alone.
        candidateViewModel.getCandidate(id)
        candidateViewModel.candidateResponse
    }
    // Source for seeding the form and for the id sent on save. Before the local load finishes it
    // may be null, so every seeded field is null and each text field shows an empty string through
    // its ?: "" fallback.
    val candidateResponseLocaldatabase = candidateViewModel.candidateLocalResponse

    // Get the current context for displaying Toast messages
    val context = LocalContext.current

    //custom dialog
    var showCustomDialogFortrade by remember { mutableStateOf(false) }
    // Each picker has its own expanded flag. A click on the read-only field toggles it, and
    // choosing an item or dismissing the menu clears it.
    var showDialogForEducation by remember { mutableStateOf(false) }
    var showDialogForExperience by remember { mutableStateOf(false) }
    //Size For Filed Search
    var selectedItemSize by remember { mutableStateOf(Size.Zero) }
    // Pixel sizes measured by onGloballyPositioned on the education field (status) and the
    // experience field (trainingProvider). Both start at Size.Zero and are overwritten on every
    // layout pass, and each menu converts the width to dp to match its field.
    var status by remember { mutableStateOf(Size.Zero) }
    var trainingProvider by remember { mutableStateOf(Size.Zero) }
    //For Searching Purpose
    var searchQuery by remember { mutableStateOf("") }
    // Initialize a state object to store candidate details
    var candidate by remember(candidateResponseLocaldatabase) {
        // `remember` is keyed on candidateResponseLocaldatabase, so the initializer runs again
        // and reseeds the state whenever the local response changes.
        mutableStateOf(
            Candidate(
                id = candidateResponseLocaldatabase?.id,
                name = candidateResponseLocaldatabase?.name,
                email = candidateResponseLocaldatabase?.email,
                gender = candidateResponseLocaldatabase?.gender,
                mobileNo = candidateResponseLocaldatabase?.mobileNo,
                currentSalary = candidateResponseLocaldatabase?.currentSalary,
                expectedSalary = candidateResponseLocaldatabase?.expectedSalary,
                currentSalaryId = candidateResponseLocaldatabase?.currentSalary?.id,
                expectedSalaryId = candidateResponseLocaldatabase?.expectedSalary?.id,
                locationId = candidateResponseLocaldatabase?.locationId,
                location = candidateResponseLocaldatabase?.location,
                bikeAndDl = candidateResponseLocaldatabase?.bikeAndDl,
                trade = candidateResponseLocaldatabase?.trade,
                education = candidateResponseLocaldatabase?.education,
                experience = candidateResponseLocaldatabase?.experience,
                videoResumeVirtualPath = candidateResponseLocaldatabase?.videoResumeVirtualPath,
                photoVirtualPath = candidateResponseLocaldatabase?.photoVirtualPath,
                profileScore = candidateResponseLocaldatabase?.profileScore,
                age = candidateResponseLocaldatabase?.age,
                latitude = candidateResponseLocaldatabase?.latitude,
                longitude = candidateResponseLocaldatabase?.longitude,
                locationPreference = candidateResponseLocaldatabase?.locationPreference,
                selected_location_id = candidateResponseLocaldatabase?.selected_location_id,
                selectedLocation = candidateResponseLocaldatabase?.selectedLocation
            )
        )

    }
    // Master lists for the three pickers. A null list leaves its menu empty because the filter and
    // forEach calls below are reached through ?.
    val localMasterTradeResponse = profileViewModel.localMasterTradeResponse
    val localMasterEducationResponse = profileViewModel.localMasterEducationResponse
    val localMasterExperienceResponse = profileViewModel.localMasterExperienceResponse

    // The check compares with the text "null", not with null. A missing response yields a null
    // name, which differs from "null", so the block still runs and copies null. Only a stored
    // literal "null" is skipped and shown as it was seeded.
    if (candidateResponseLocaldatabase?.name != "null") {
        // With key1 = Unit the effect launches once when it enters composition and does not
        // relaunch on later recompositions, even if the local response changes. Only leaving and
        // re-entering composition, when the if condition turns false and then true, starts it
        // again.
        LaunchedEffect(key1 = Unit) {
            // Writes onto the existing Candidate instance instead of assigning candidate =
            // candidate.copy(...). The remembered state object is therefore not reassigned, and
            // the text field shows the value when the screen next recomposes.
            candidate.name = candidateResponseLocaldatabase?.name
        }
    }
    // Same seeding rule for age. Whatever is copied here is later held to the two-character input
    // limit and the save checks.
    if (candidateResponseLocaldatabase?.age != "null") {
        LaunchedEffect(key1 = Unit) {
            candidate.age = candidateResponseLocaldatabase?.age
        }
    }
    // The stored email is copied without any format check; it is only validated when the save
    // button is pressed.
    if (candidateResponseLocaldatabase?.email != "null") {
        LaunchedEffect(key1 = Unit) {
            candidate.email = candidateResponseLocaldatabase?.email
        }
    }
    // The mobile number is copied as stored, and on save it only has to be non-empty and not the
    // text "null".
    if (candidateResponseLocaldatabase?.mobileNo != "null") {
        LaunchedEffect(key1 = Unit) {
            candidate.mobileNo = candidateResponseLocaldatabase?.mobileNo
        }
    }
    // The Yes and No radio buttons match only the exact strings "Yes" and "No", so any other
    // stored value leaves both unselected until the user picks one.
    if (candidateResponseLocaldatabase?.bikeAndDl != "null") {
        LaunchedEffect(key1 = Unit) {
            candidate.bikeAndDl = candidateResponseLocaldatabase?.bikeAndDl
        }
    }
    // Gender selection matches only "Male" or "Female" exactly. A stored "male" would leave both
    // buttons unselected, but it would still pass the non-empty check on save.
    if (candidateResponseLocaldatabase?.gender != "null") {
        LaunchedEffect(key1 = Unit) {
            candidate.gender = candidateResponseLocaldatabase?.gender
        }
    }
    // Main Box containing the entire screen content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Column containing the content of the screen

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(70.dp))

            // Text indicating the next question (Name)
            Text(text = stringResource(id = R.string.WhatName), fontSize = 15.sp)

            //OutlinedTextField for name input
            OutlinedTextField(

                value = candidate.name ?: "",
                onValueChange = {
                    candidate = candidate.copy(name = it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                label = { Text(text = "Name") },
                leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            )
            Spacer(modifier = Modifier.height(10.dp))
            //Text indicating the next question (Age)
            Text(text = stringResource(id = R.string.Age), fontSize = 15.sp)
            //OutlinedTextField for age input
            OutlinedTextField(
                value = candidate.age ?: "",
                onValueChange = {
                        if (it.length<3) {
                            // Only input shorter than three characters is accepted. Age therefore
                            // holds at most two characters, and a third keystroke is dropped while
                            // the field keeps its previous value.
                            candidate = candidate.copy(age = it)
                        }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                label = { Text(text = "Age") },
                leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),

            )
            Spacer(modifier = Modifier.height(10.dp))
            //Text indicating the next question (Gender)
            Text(text = stringResource(id = R.string.whatGender), fontSize = 15.sp)
            //Row containing two RadioButtons for gender selection
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The three positional colors are RadioButtonDefaults' selected, unselected and
                // disabled colors, and the same triple is used for every radio button here.
                RadioButton(
                    selected = candidate.gender == "Male",
                    onClick = {
                        candidate = candidate.copy(gender = "Male")
                    },
                    colors = RadioButtonDefaults.colors(
                        Color.Blue,
                        Color.DarkGray,
                        Color.LightGray
                    )
                )
                // The label is clickable and writes the same value as its radio button, which
                // widens the tap target. The 14 dp top padding lines the text up with the button's
                // center.
                Text(text = stringResource(id = R.string.Male),
                    modifier = Modifier
                        .clickable {
                            candidate = candidate.copy(gender = "Male")
                        }
                        .padding(start = 1.dp, top = 14.dp)
                )
                Spacer(modifier = Modifier.size(4.dp))
                // The stored value is the fixed literal "Female", while R.string.FeMale is only
                // display text. The saved gender therefore stays the same whatever language the
                // resource shows.
                RadioButton(
                    selected = candidate.gender == "Female",
                    onClick = {

                        candidate = candidate.copy(gender = "Female")
                    },
                    colors = RadioButtonDefaults.colors(
                        Color.Blue,
                        Color.DarkGray,
                        Color.LightGray
                    )
                )
                Text(text = stringResource(id = R.string.FeMale),
                    modifier = Modifier
                        .clickable {
                            candidate = candidate.copy(gender = "Female")
                        }
                        .padding(start = 1.dp, top = 14.dp)
                )
            }
            // Text indicating the next question (Phone number)
            Text(text = stringResource(id = R.string.PhoneNumberEditable),
                fontSize = 15.sp)
            // OutlinedTextField for phone number input
            OutlinedTextField(
                value = candidate.mobileNo ?: "",
                onValueChange = {
                    candidate = candidate.copy(mobileNo = it)

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                label = { Text(text = "Phone Number") },
                leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) },

            )
            Spacer(modifier = Modifier.height(10.dp))
            // Text indicating the next question (Email)
            Text(text = stringResource(id = R.string.WhatEmail), fontSize = 15.sp)
            // OutlinedTextField for email input
            OutlinedTextField(
                value = candidate.email ?: "",
                onValueChange = {
                    candidate = candidate.copy(email = it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                label = { Text(text = "Email") },
                leadingIcon = { Icon(Icons.Default.Email, contentDescription = null) },

            )
            Spacer(modifier = Modifier.height(10.dp))

            // Text indicating the next question (Trade)
            Text(text = stringResource(id = R.string.JOBTrade), fontSize = 15.sp)
            // Read-only field for trade; a click opens the dropdown


            OutlinedTextField(
                value = candidate.trade?.masterName?:"",
                onValueChange = {},
                enabled = false,
                modifier = Modifier.fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        selectedItemSize = coordinates.size.toSize() // Update the size
                    }
                    .height(58.dp)
                    .clickable { showCustomDialogFortrade =!showCustomDialogFortrade },
                textStyle = LocalTextStyle.current.copy(color = Color.Black),
                label = { Text(text = "Trade") },
                leadingIcon = { Icon(Icons.Default.Build, contentDescription = null) }
            )

            // The trade field is disabled, so it does not consume clicks and its clickable
            // modifier opens this menu, while the Black text style keeps it readable. Menu width
            // is the measured field width converted through LocalDensity; for example a 1080 px
            // field at density 3.0 gives a 360 dp menu. Dismissing leaves searchQuery as it was,
            // so a reopened menu still shows the last filter; only choosing an item clears it.
            DropdownMenu(expanded = showCustomDialogFortrade,
                onDismissRequest = { showCustomDialogFortrade = false },
                modifier = Modifier.width(with(LocalDensity.current) { selectedItemSize.width.toDp() })) {

                // Add a TextField for search input
                TextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    ),
                    modifier = Modifier.padding(10.dp).height(50.dp).fillMaxWidth(),
                    placeholder = { Text(text = "Search") },
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    shape=RoundedCornerShape(10.dp),

                )

                // Filters by case-insensitive substring, so "ELEC" matches "Electrician". An empty
                // query matches every entry because contains("") is true, while an entry with a
                // null masterName is always hidden through the ?: false fallback.
                localMasterTradeResponse?.filter {
                    it.masterName?.contains(
                        searchQuery,
                        ignoreCase = true
                    ) ?: false
                }
                    ?.forEach { data ->
                        DropdownMenuItem(onClick = {
                            candidate = candidate.copy(trade = data)
                            showCustomDialogFortrade = false
                            searchQuery = ""
                        }) {
                            Column {
                                // A row only gets text when masterName is non-null; the filter
                                // above has already removed trade entries without a name.
                                data.masterName?.let { Text(text = it) }

                            }

                        }
                    }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Text indicating the next question (Education)
            Text(text = stringResource(id = R.string.WhatEducation), fontSize = 15.sp)
            // Read-only field for education; a click opens the dropdown


            OutlinedTextField(
                value = candidate.education?.masterName ?: "",
                onValueChange = { },
                enabled = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        status = coordinates.size.toSize() // Update the size
                    }
                    .height(58.dp)
                    .clickable { showDialogForEducation = !showDialogForEducation },
                textStyle = LocalTextStyle.current.copy(Color.Black),
                label = { Text(text = "Education") },
                leadingIcon = { Icon(Icons.Default.List, contentDescription = null) }

            )
            // Unlike trade, the education menu has no search box and lists every entry, sized from
            // status, the education field's measured width.
            DropdownMenu(
                expanded = showDialogForEducation,
                onDismissRequest = { showDialogForEducation = false },
                modifier = Modifier.width(with(LocalDensity.current) { status.width.toDp() })


            ) {
                // Choosing an item stores the whole master object. Its id becomes educationId on
                // save, and its masterName is what the education check tests.
                localMasterEducationResponse?.forEach { data ->
                    DropdownMenuItem(onClick = {
                        candidate = candidate.copy(education = data)
                        showDialogForEducation = false
                    }
                    )
                    {
                        Column {
                            // An entry with a null masterName renders as a blank row that can
                            // still be chosen. After that the field shows empty and the education
                            // check stops the save.
                            data.masterName?.let { Text(text = it) }

                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Text indicating the next question (Experience)
            Text(text = stringResource(id = R.string.WhatExperience), fontSize = 15.sp)
            // Same read-only pattern as trade and education: disabled so the click reaches the
            // clickable modifier, with its width recorded into trainingProvider.
            OutlinedTextField(
                value = candidate.experience?.masterName ?: "",
                onValueChange = { },
                enabled = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        trainingProvider = coordinates.size.toSize() // Update the size
                    }
                    .height(58.dp)
                    .clickable {  showDialogForExperience=! showDialogForExperience },
                textStyle = LocalTextStyle.current.copy(Color.Black),
                label = { Text(text = "Experience") },
                leadingIcon = { Icon(Icons.Default.Star, contentDescription = null) }

            )
            // The experience menu has no search and takes its width from trainingProvider.
            DropdownMenu(
                expanded = showDialogForExperience,
                onDismissRequest = { showDialogForExperience = false },
                modifier = Modifier.width(with(LocalDensity.current) { trainingProvider.width.toDp() })

            ) {
                // Like education, the experience menu stores the whole chosen object, whose id is
                // sent as experienceId on save.
                localMasterExperienceResponse?.forEach { data ->
                    DropdownMenuItem(onClick = {
                        candidate = candidate.copy(experience = data)
                        showDialogForExperience = false
                    }) {
                        Column {
                            data.masterName?.let { Text(text = it) }

                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Text indicating the next question (Bike and DL info)
            Text(text = stringResource(id = R.string.BikeAndDLiNFO), fontSize = 15.sp)
            // Row containing two RadioButtons for Bike and DL info selection
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Stores the literal "Yes" or "No" regardless of the resource text shown beside
                // it. The save check only requires a non-empty value other than "null".
                RadioButton(selected = candidate.bikeAndDl == "Yes", onClick = {
                    candidate = candidate.copy(bikeAndDl = "Yes")
                },
                    colors = RadioButtonDefaults.colors(
                        Color.Blue,
                        Color.DarkGray,
                        Color.LightGray
                    )
                )
                // The clickable label duplicates the radio button's write, giving the same wider
                // tap target as the gender row.
                Text(text = stringResource(id = R.string.Yes),
                    modifier = Modifier
                        .clickable {
                            candidate = candidate.copy(bikeAndDl = "Yes")
                        }
                        .padding(start = 1.dp, top = 14.dp)
                )
                Spacer(modifier = Modifier.size(4.dp))
                RadioButton(
                    selected = candidate.bikeAndDl == "No",
                    onClick = {
                        candidate = candidate.copy(bikeAndDl = "No")
                    },
                    colors = RadioButtonDefaults.colors(
                        Color.Blue,
                        Color.DarkGray,
                        Color.LightGray
                    )
                )
                Text(text = stringResource(id = R.string.No),
                    modifier = Modifier
                        .clickable {
                            candidate = candidate.copy(bikeAndDl = "No")

                        }
                        .padding(start = 1.dp, top = 14.dp))
            }
            // This spacer gives the scrolling column 120 dp of room at the end, so the last rows
            // can scroll up from under the save button drawn over the column's bottom.
            Spacer(modifier = Modifier.height(120.dp))
        }
        // Column holding the save button at the bottom of the screen
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Button for saving/updating candidate information
            Button(
                onClick = {
                    // Check if the name field is empty, show error message and return
                    val name_error = candidate.name.isNullOrBlank()
                    if ( name_error) {
                        // Checks run in a fixed order: name, email format, age presence, age
                        // range, gender, mobile, bike and licence, trade, education, experience.
                        // Only the first failure is shown. return@Button leaves the onClick
                        // lambda, so nothing is saved and no navigation happens. isNullOrBlank
                        // means a name of only spaces fails.
                        Toast.makeText(context,"Please fill your name",Toast.LENGTH_LONG).show()
                        return@Button
                    }

                    // Check if the candidate has provided an email, validate the format
                    var email_incorrect=false


                    if (!candidate.email.isNullOrEmpty()) {
                        val email2 = isValidEmailCheck(candidate.email!!)
                        if (!email2) {
                            email_incorrect = true
                        }
                    }
                    if (email_incorrect) {
                        Toast.makeText(context,"Please fill valid email",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                    val age_empty_field=candidate.age
                    if (age_empty_field.isNullOrBlank()){
                        // isNullOrBlank also rejects an age made only of spaces, which the
                        // two-character input limit still allows.
                        Toast.makeText(context,"Please fill your age",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                    // Reject ages below "14" (string comparison) and single-digit ages
                    if ((!candidate.age.isNullOrEmpty() && candidate.age!! < "14") ||
                        candidate.age!!.length == 1) {
                        // Strings are compared by characters. A single digit like "9" is greater
                        // than "14", so the length test is what rejects it. "13" is less than "14"
                        // and is rejected, while "14" and "65" pass. The !! relies on the blank
                        // check having returned earlier.
                        Toast.makeText(context,"Please fill valid age",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                    val gender_error=candidate.gender
                    if (gender_error.isNullOrEmpty() || gender_error == "" || gender_error == "null") {
                        // Rejects a missing gender and also the text "null", the same literal the
                        // seeding blocks skip.
                        Toast.makeText(context,"Please fill your gender",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                    val phone_no_error=candidate.mobileNo
                    if (phone_no_error.isNullOrEmpty() || phone_no_error == "" || phone_no_error == "null") {
                        // Checks only presence. Any non-empty text other than "null", whatever its
                        // length or characters, passes as a mobile number.
                        Toast.makeText(context,"Please fill your MobileNumber",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                    val driving_error=candidate.bikeAndDl
                    if (driving_error.isNullOrEmpty() || driving_error == "" || driving_error == "null") {
                        // Accepts any non-empty value other than "null". The radio buttons only
                        // ever write "Yes" or "No", but a seeded value is taken as it is.
                        Toast.makeText(context,"Please fill your Driving Licence",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                    if (candidate.trade?.masterName.isNullOrEmpty() || candidate.trade?.masterName==""){
                        // Trade is judged by masterName, not by id. An entry that has an id but a
                        // null or empty name is rejected, even though its id would otherwise be
                        // sent as tradeId.
                        Toast.makeText(context,"Please fill your Trade",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                    if (candidate.education?.masterName.isNullOrEmpty() ||
                        candidate.education?.masterName=="" ){
                        // Same name-based rule for education, which also catches a blank-named
                        // entry chosen from the menu.
                        Toast.makeText(context,"Please fill your Education",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                    if (candidate.experience?.masterName.isNullOrEmpty() ||
                        candidate.experience?.masterName=="" ){
                        // Experience is the last check; once it passes, the payload is built and
                        // updateCandidate runs before the navigation to the profile route.
                        Toast.makeText(context,"Please fill your Experience",Toast.LENGTH_LONG).show()
                        return@Button
                    }
                   val data =  Candidate(
                                       id = candidateResponseLocaldatabase?.id,
                                       name = candidate.name,
                                       email = candidate.email,
                                       gender = candidate.gender,
                                       tradeId = candidate.trade?.id,
                                       mobileNo = candidate.mobileNo,
                                       experienceId = candidate.experience?.id,
                                       educationId = candidate.education?.id,
                                       bikeAndDl = candidate.bikeAndDl,
                                       trade = candidate.trade,
                                       education = candidate.education,
                                       experience = candidate.experience,
                                       age = candidate.age
                                   )
                    candidateViewModel.updateCandidate(data,candidate)
                                   navController.navigate(NavigationItems.Profile.route)

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(android.graphics.Color.parseColor("#2258d4")),
                    contentColor = Color.White
                )
            ) {
                // The label comes from resources, and wrapContentSize keeps the text centered
                // inside the fixed 45 dp button.
                Text(text = stringResource(id = R.string.Save),
                    modifier = Modifier.wrapContentSize(),
                    fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
            // The 45 dp button plus this 60 dp gap comes to 105 dp, which fits inside the 120 dp
            // spacer ending the scrolling column, so the last row can scroll clear of the button.
            Spacer(modifier = Modifier.height(60.dp))

        }
    }

}

// Function to validate email address using a regular expression
fun isValidEmailCheck(email: CharSequence): Boolean {
    // Create a Pattern object with the regular expression for email validation
    val EMAIL_ADDRESS = Pattern.compile(
        "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}\$",
        Pattern.CASE_INSENSITIVE
    )

    // Use the matcher function to check if the provided email matches the pattern
    val matches = EMAIL_ADDRESS.matcher(email).matches()

    // Log the result of the email validation (for debugging purposes)
    println("$matches  checking65")

    // Return the result of the email validation
    return matches

}
