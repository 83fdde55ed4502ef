/*
 * Renders a scrolling form where a candidate enters name, age, gender, mobile number, highest
 * education and experience, then saves it and opens the home route. Each time it composes, it asks
 * the candidate and profile view models to load the local candidate data and master lists, and it
 * fetches the remote candidate when a user id is stored. One remembered Candidate state holds the
 * whole form. It is seeded from the local candidate on first composition, every input replaces it
 * with a copy, and the fields read their text back from it. Education and experience are picked
 * from dropdowns filled from the master lists, and the Save button checks the fields in a fixed
 * order before it calls updateCandidate and navigates.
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
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavController
import com.google.android.gms.location.LocationRequest
import com.obsaza.user.R
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource

/**
 * The view models come from the caller rather than being created here, so the data this screen
 * reads and the bottomBarEnable flag it sets belong to the instances passed in.
 */
@Composable
fun SelectBasicProfile(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    profileViewModel: ProfileViewModel,
    dataStoreViewModel: DataStoreViewModel,
) {
    // These loads are plain calls in the composable body, not inside an effect, so they run again
    // whenever this function recomposes, such as after an input replaces candidate.value.
    candidateViewModel.getCandidateEntityLocalData()
    candidateViewModel.getCandidateEducationEntityLocalData()
    candidateViewModel.getCandidateExperienceEntityLocalData()
    profileViewModel.getLocalMasterTrade()
    profileViewModel.getLocalMasterLocation()
    profileViewModel.getLocalMasterEducation()
    profileViewModel.getLocalMasterExperience()
    // The remote fetch happens only when the data store returns a user id; with null, the form
    // relies on local data alone.
    val userId = dataStoreViewModel.getUserId()
    if (userId != null) {
        candidateViewModel.getCandidate(userId)
        candidateViewModel.candidateResponse
    }
    LocationRequest()
    // This is read on every composition, but only its value at first composition seeds the
    // remembered form state below.
    val candidateLocal = candidateViewModel.candidateLocalResponse
    val coroutineScope = rememberCoroutineScope()

    // These copies of the local name, gender and age decide whether the effects further down run.
    // Each becomes null when candidateLocal is null.
    var name: String? = ""
    var age: String? = ""
    var gender: String? = ""
    var isUpdateSuccessful: String? = ""
    name = candidateLocal?.name
    gender = candidateLocal?.gender
    age = candidateLocal?.age


    // Remembered without a key, so the Candidate is built from candidateLocal once, when this
    // screen first composes. If the local record is still null at that moment, every field starts
    // null and later loads do not rebuild it. The salary ids are taken from the nested salary
    // objects, so the copy carries both each object and its id.
    val candidate = remember {
        mutableStateOf(
            Candidate(
                id = candidateLocal?.id,
                name = candidateLocal?.name,
                email = candidateLocal?.email,
                gender = candidateLocal?.gender,
                mobileNo = candidateLocal?.mobileNo,
                currentSalary = candidateLocal?.currentSalary,
                expectedSalary = candidateLocal?.expectedSalary,
                currentSalaryId = candidateLocal?.currentSalary?.id,
                expectedSalaryId = candidateLocal?.expectedSalary?.id,
                locationId = candidateLocal?.locationId,
                location = candidateLocal?.location,
                bikeAndDl = candidateLocal?.bikeAndDl,
                trade = candidateLocal?.trade,
                education = candidateLocal?.education,
                experience = candidateLocal?.experience,
                videoResumeVirtualPath = candidateLocal?.videoResumeVirtualPath,
                photoVirtualPath = candidateLocal?.photoVirtualPath,
                profileScore = candidateLocal?.profileScore,
                age = candidateLocal?.age,
                latitude = candidateLocal?.latitude,
                longitude = candidateLocal?.longitude,
                locationPreference = candidateLocal?.locationPreference,
                selected_location_id = candidateLocal?.selected_location_id,
                selectedLocation = candidateLocal?.selectedLocation
            )
        )
    }


    // Used only as the context for the validation toasts.
    val context = LocalContext.current

    val showDialogForTrade = remember {
        mutableStateOf(false)
    }
    // Each flag says whether its dropdown is expanded. A click on the field toggles it, and
    // picking an item or dismissing the menu sets it back to false.
    val showDialogForEducation = remember {
        mutableStateOf(false)
    }
    val showDialogForExperience = remember {
        mutableStateOf(false)
    }

    // Measured sizes of the two picker fields, written by onGloballyPositioned and used to size
    // each dropdown to its field. They stay zero until the first layout pass, so a menu opened
    // before that would be zero wide.
    val textEducationFieldSize = remember { mutableStateOf(Size.Zero) }
    val textExperienceFieldSize = remember { mutableStateOf(Size.Zero) }

    // Master lists from the profile view model. A null list gives an empty dropdown, because the
    // menus iterate with ?.forEach.
    val trades = profileViewModel.localMasterTradeResponse
    val education = profileViewModel.localMasterEducationResponse
    val experience = profileViewModel.localMasterExperienceResponse




    // Copy the locally stored values into the form state once
    if (name != "null") {
        // Keyed on Unit, so each effect runs once when it enters composition. It sets the field on
        // the current Candidate object instead of assigning a new one to candidate.value. The
        // guard excludes only the literal text "null": a real null name still passes, so the
        // effect writes null, for example when candidateLocal was null.
        LaunchedEffect(key1 = Unit, block = {
            candidate.value.name = name
        })
    }
    // The same one-time copy for age. An age stored as the string "null" is skipped, and the field
    // keeps what the remembered Candidate already holds.
    if (age != "null") {
        LaunchedEffect(key1 = Unit, block = {
            candidate.value.age = age
        })
    }

    // The same one-time copy for gender, which decides which radio button starts selected.
    if (gender != "null") {
        LaunchedEffect(key1 = Unit, block = {
            candidate.value.gender = gender
        })
    }


    // Layers the scrolling form and the Save column in one box, so the button stays pinned at the
    // bottom while the form scrolls under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Gap above the first question.
            Spacer(modifier = Modifier.height(70.dp))


            // Question headings come from string resources, while the field labels such as "Name"
            // are fixed text.
            Text(text = stringResource(id = R.string.WhatName), fontSize = 15.sp)
            // The shown text is re-read from candidate.value on each composition. Reassigning this
            // local in onValueChange does nothing on its own; the copy into candidate.value
            // triggers the recomposition that shows the new text.
            var text = candidate.value.name ?: ""
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                value = text,
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.Blue, unfocusedBorderColor = Color.Blue
                ),
                onValueChange = { text = it
                    candidate.value = candidate.value.copy(name = text)
                 },
                label = { Text(text = "Name") },
                leadingIcon = { Icon(imageVector = Icons.Default.Person, contentDescription = null) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(text = stringResource(id = R.string.Age), fontSize = 15.sp)
            // Input longer than two characters is dropped, so typing a third digit into "25"
            // leaves the field at "25". The string age comparison in the Save button relies on
            // this two-character cap.
            var text1 = candidate.value.age ?: ""
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                value = text1,
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.Blue,
                    unfocusedBorderColor = Color.Blue
                ),
                onValueChange = {
                    if (it.length <= 2) {
                            text1 = it
                        candidate.value = candidate.value.copy(age = text1)
                        }
                               },
                label = { Text(text = "Age") },
                leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number, imeAction = ImeAction.Next
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Gender is stored as the fixed strings "Male" or "Female", whatever the localized
            // label says.
            Text(text = stringResource(id = R.string.whatGender), fontSize = 15.sp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both the radio button and its label set the gender, so a tap on either selects
                // the option.
                RadioButton(
                    selected = candidate.value.gender == "Male",
                    onClick = {
                        candidate.value = candidate.value.copy(gender = "Male")
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Blue,
                        unselectedColor = Color.DarkGray,
                        disabledColor = Color.LightGray
                    )
                )
                // The label is clickable on its own, and the top padding lines it up with the
                // radio button beside it.
                Text(
                    text = stringResource(id = R.string.Male),
                    modifier = Modifier
                        .clickable { candidate.value = candidate.value.copy(gender = "Male") }
                        .padding(start = 1.dp, top = 14.dp),
                )
                Spacer(modifier = Modifier.size(4.dp))
                RadioButton(
                    selected = candidate.value.gender == "Female",
                    onClick = {
                        candidate.value = candidate.value.copy(gender = "Female")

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
                            candidate.value = candidate.value.copy(gender = "Female") }
                        .padding(start = 1.dp, top = 14.dp),
                )
            }

                Text(text = stringResource(id = R.string.PhoneNumberEditable), fontSize = 15.sp)
                // Input longer than ten characters is ignored, so pasting an eleven-digit number
                // leaves the field unchanged.
                var text2 = candidate.value.mobileNo ?: ""
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp),
                    value = text2,
                    singleLine = true,
                    onValueChange = {
                        if (it.length <= 10) {
                            text2 = it
                            candidate.value = candidate.value.copy(mobileNo = text2)
                        }
                    },
                    label = { Text(text = "Mobile Number") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Phone, contentDescription = null) },


                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))
                Text(text = stringResource(id = R.string.WhatHightesEducation), fontSize = 15.sp)
                // Shows the chosen master item's name. The field never edits text, so its
                // onValueChange is empty and the value changes only through the dropdown.
                var text3 = candidate.value.education?.masterName ?: ""
                // The field is disabled so that taps reach the clickable modifier and toggle the menu
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            // Stores the field's pixel size so the menu below can match its width.
                            textEducationFieldSize.value = it.size.toSize()
                        }
                        .height(58.dp)
                        .clickable {
                            showDialogForEducation.value = !showDialogForEducation.value
                        },
                    enabled = false,
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    onValueChange = {

                    },

                    value = text3,
                    label = { Text(text = "Education") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },

                    )

                // The menu width converts the measured pixel width to dp with the current density.
                // For a 1080 px field at density 3.0, the menu is 360 dp wide.
                DropdownMenu(
                    expanded = showDialogForEducation.value, modifier = Modifier
                        .width(with(LocalDensity.current) { textEducationFieldSize.value.width.toDp() }),
                    onDismissRequest = { showDialogForEducation.value = false }) {
                    // Picking an item stores the whole master object, not only its name, on a
                    // fresh copy of the Candidate, then closes the menu.
                    education?.forEach {
                        DropdownMenuItem(onClick = {
                            candidate.value = candidate.value.copy(education = it)
                            showDialogForEducation.value = false
                        }) {
                            Text(
                                text = it.masterName ?: "",
                            )
                        }
                    }
                }



                Spacer(modifier = Modifier.height(10.dp))
                Text(text = stringResource(id = R.string.WhatExperience), fontSize = 15.sp)
                // Works like the education picker, with the experience master list and its own
                // size and expanded state.
                var text4 = candidate.value.experience?.masterName ?: ""

                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            textExperienceFieldSize.value = it.size.toSize()
                        }
                        .height(58.dp)
                        .clickable {
                            showDialogForExperience.value = !showDialogForExperience.value
                        },
                    enabled = false,
                    textStyle = LocalTextStyle.current.copy(color = Color.Black),
                    onValueChange = {

                    },

                    value = text4,
                    label = { Text(text = "Experience") },
                    leadingIcon = { Icon(imageVector = Icons.Default.Build, contentDescription = null) },

                    )
                // Sized and filled like the education menu; a selection replaces only the
                // experience on the copied Candidate.
                DropdownMenu(
                    expanded = showDialogForExperience.value, modifier = Modifier
                        .width(with(LocalDensity.current) { textExperienceFieldSize.value.width.toDp() }),
                    onDismissRequest = { showDialogForExperience.value = false }) {
                    experience?.forEach {
                        DropdownMenuItem(onClick = {
                            candidate.value = candidate.value.copy(experience = it)
                            showDialogForExperience.value = false
                        }) {
                            Text(
                                text = it.masterName ?: "",
                            )
                        }
                    }
                }



                // Extra bottom space, so the last field can scroll clear of the Save button that
                // overlays the bottom of the box.
                Spacer(modifier = Modifier.height(120.dp))
            }
            // Aligned to the box's bottom centre, outside the scrolling column, so it stays in
            // place while the form scrolls.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The checks run in a fixed order and stop at the first failure with one toast:
                // name, age and mobile number present, mobile length, age range, gender, then
                // education and experience. Present means not null, not empty and not the literal
                // text "null".
                Button(
                    onClick = {
                        if (candidate.value.name != "" && candidate.value.name != "null" && candidate.value.name != null) {
                            if (candidate.value.age != "" && candidate.value.age != "null" &&  candidate.value.age != null) {
                                if (candidate.value.mobileNo != "" && candidate.value.mobileNo != "null" && candidate.value.mobileNo != null) {
                                    // Presence is already checked, so this branch catches one to
                                    // nine characters. Because typed input is capped at ten,
                                    // passing means exactly ten characters, unless a longer number
                                    // came from the local record.
                                    if ((candidate.value.mobileNo?.length ?: 0) > 0 && (candidate.value.mobileNo?.length
                                            ?: 0) < 10
                                    ) {
                                        Toast.makeText(
                                            context,
                                            "Please fill valid Mobile Number",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else if ((candidate.value.age ?: "0") >= "14" && (candidate.value.age?.length
                                            ?: 0) != 1
                                    ) {
                                        // Reached only when age passes a string comparison, not a
                                        // numeric one. With the two-character cap, "14" to "99"
                                        // pass, and "13" fails because it sorts before "14". Any
                                        // one-character age such as "9" fails the length check,
                                        // even though "9" sorts after "14".
                                        if (candidate.value.gender != "" && candidate.value.gender != "null" && candidate.value.gender != null) {
                                            // Education counts as chosen when the picked master
                                            // item has a non-null, non-empty name. A missing item
                                            // and an empty name both lead to the same toast.
                                            if (candidate.value.education?.masterName != null) {
                                                if (candidate.value.education?.masterName != "") {
                                                    // Experience is checked the same way as education,
                                                    // and both failing cases show the same message.
                                                    if (candidate.value.experience?.masterName != null) {
                                                        if (candidate.value.experience?.masterName != "") {

                                                            // Set before the update is launched, so the flag is
                                                            // already on when navigation happens.
                                                            candidateViewModel.bottomBarEnable = true
                                                            // The update runs in this screen's coroutine scope,
                                                            // and navigation follows straight after launch
                                                            // without waiting for updateCandidate to finish. The
                                                            // same Candidate is passed as both arguments.
                                                            coroutineScope.launch {
                                                                candidateViewModel.updateCandidate(
                                                                    candidate.value, candidate.value
                                                                )
                                                            }
                                                            // Opens the home route on the same tap that starts
                                                            // the save.
                                                            navController.navigate(NavigationItems.Home.route)
                                                        } else {
                                                            Toast.makeText(
                                                                context,
                                                                "Please fill your Experience",
                                                                Toast.LENGTH_LONG
                                                            ).show()
                                                        }
                                                    } else {
                                                        Toast.makeText(
                                                            context,
                                                            "Please fill your Experience",
                                                            Toast.LENGTH_LONG
                                                        ).show()
                                                    }
                                                } else {
                                                    Toast.makeText(
                                                        context,
                                                        "Please fill your Education",
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                }
                                            } else {
                                                Toast.makeText(
                                                    context,
                                                    "Please fill your Education",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            }
                                        } else {
                                            // Shown when gender is null, empty or the text "null",
                                            // which happens when no radio button was ever chosen
                                            // and no stored gender was copied in.
                                            Toast.makeText(
                                                context,
                                                "Please fill your gender",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    } else {
                                        // Shown for an age that sorts below "14" or is a single
                                        // character.
                                        Toast.makeText(
                                            context,
                                            "Please fill valid age",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }

                                } else {
                                    // Shown when the mobile number is null, empty or the text
                                    // "null".
                                    Toast.makeText(
                                        context,
                                        "Please fill your Mobile Number",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                // Shown when age is null, empty or the text "null", before the
                                // mobile number is looked at.
                                Toast.makeText(
                                    context,
                                    "Please fill your age",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // Name is checked first, so an empty form only ever reports the
                            // missing name.
                            Toast.makeText(
                                context,
                                "Please fill your name",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(45.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(
                            (android.graphics.Color.parseColor("#2258d4"))
                        ), contentColor = Color.White
                    )
                ) {
                    Text(text = "Save")
                }
                // Keeps the button off the bottom edge of the box.
                Spacer(modifier = Modifier.height(60.dp))
            }



        }

}
