/*
 * Shows the trade-picking step of the profile flow: a grid of active trades plus a searchable
 * dropdown of all master trades, and it saves the trade the user taps into the candidate. On entry
 * the screen asks for fine location. When permission and GPS are both present, it reads the last
 * known location, both sending it to the candidate through getLocation and keeping it for later
 * saves; otherwise it shows dialogs that lead to system settings. A remembered Candidate is seeded
 * from the locally stored candidate and refreshed from it once when an id exists. Each trade pick
 * then writes the trade and any known coordinates into it, calls updateCandidate, logs an
 * analytics event and calls handleScreen. CurrentLocation and getLocation are standalone helpers
 * that send only id, latitude and longitude through updateCandidate.
 */
package com.obsaza.user.ui.screens.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults.buttonColors
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.appsflyer.AppsFlyerLib
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.obsaza.user.R
import com.obsaza.user.data.model.candiate.Candidate
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Needs the experimental accompanist permissions API for rememberPermissionState and
 * launchPermissionRequest. The three view models are shared with the caller: profileViewModel
 * supplies the trade lists, candidateViewModel holds local and remote candidate data and performs
 * saves, and dataStoreViewModel supplies the stored ids.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SelectTradeScreen(
    navController: NavHostController,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel,
) {
    var hasLocationAccess by remember { mutableStateOf(false) }
    var currentLocation by remember { mutableStateOf(false) }
    // Controls whether the searchable dropdown of master trades is expanded. The All tiles set it
    // true, and dismissing the menu or picking an item sets it false.
    var showCustomDialogForTrade by remember { mutableStateOf(false) }
    // Drives the custom location Dialog. Only the effect in the else branch raises it, and only
    // when GPS is off. The location effect, the dialog's buttons or a dismissal lower it.
    val showDialog = remember { mutableStateOf(false) }
    val showBottomSheetForSkills = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Search text for the dropdown. It is cleared after each pick, so the next opening starts with
    // no filter typed.
    var searchQuery by remember { mutableStateOf("") }
    // Last known device location, read once by the effect in the permission branch. It stays null
    // without permission, with GPS off, or when the provider has no cached fix, and then trade
    // picks keep the candidate's stored coordinates.
    var locationFromPermission by remember { mutableStateOf<Location?>(null) }


    // These loads sit directly in the composable body, so they run on every recomposition of this
    // screen, not once. Their results are read back through view model properties such as
    // getActiveTradeResponse, localMasterTradeResponse and candidateLocalResponse.
    profileViewModel.getActiveTrade()
    candidateViewModel.getCandidateEntityLocalData()
    candidateViewModel.getCandidateEducationEntityLocalData()
    candidateViewModel.getCandidateExperienceEntityLocalData()
    profileViewModel.getLocalMasterTrade()
    profileViewModel.getLocalMasterLocation()
    profileViewModel.getLocalMasterEducation()
    profileViewModel.getLocalMasterExperience()
    // Remote candidate data is requested only when a user id is stored. candidateResponse takes
    // whatever the view model holds at this moment and is passed later as the second argument of
    // updateCandidate.
    val candidateId = dataStoreViewModel.getUserId()
    // Plain locals, not remembered: both are recreated on each recomposition. The click handlers
    // capture and reassign them, with response carrying the picked trade's name into handleScreen.
    var response = ""
    var candidateResponse: Candidate? = null
    if (candidateId != null) {
        candidateViewModel.getCandidate(candidateId)
        candidateResponse = candidateViewModel.candidateResponse
    }

    // Runs once when the screen enters composition. When a candidate id is stored, it is
    // registered with AppsFlyer as the customer user id and a session is logged with it; a null id
    // does nothing.
    LaunchedEffect(Unit) {
        val appsDStoreID = dataStoreViewModel.getCandidateId()
        appsDStoreID?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(appsDStoreID.toString())
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(appsDStoreID.toString(),context)
        }
    }

    val request = LocationRequest()
    var candidateLocal: Candidate? = null
    // Snapshot of the locally stored candidate. candidateLocal starts as this value and is
    // replaced by the grid's click handler after a save.
    val candidateLocalResponse = candidateViewModel.candidateLocalResponse
    val composableScope = rememberCoroutineScope()
    if (candidateLocalResponse != null) {
        candidateLocal = candidateLocalResponse
    }
    request.setInterval(10000) // Desired interval in milliseconds.
    request.setFastestInterval(5000) // Fastest interval in milliseconds.

    // Tracks the fine-location permission. The effect keyed on this state further down requests
    // it, and a change in the grant recomposes the branch below.
    val permissionState =
        rememberPermissionState(permission = Manifest.permission.ACCESS_FINE_LOCATION)
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Starts true, so the settings prompt appears the first time permission or GPS is missing.
    // Either button sets it false, and because it is remembered it stays false while the screen
    // remains composed.
    val openDialog = remember{  mutableStateOf(true)}
    // Only the GPS provider is checked, and only at composition time, so a change made in settings
    // is seen on the next recomposition.
    var isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    // Used by the grid's click handler to test connectivity before saving a trade.
    val connectivityManager = LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Localized text sent with the Renable event when the custom location dialog is cancelled.
    var enabler = stringResource(id = R.string.Renable)

    // Location is used only when the fine permission is granted and GPS is on. If either is
    // missing, the else branch shows the prompts instead.
    if (permissionState.hasPermission && isLocationEnabled) {
        hasLocationAccess = true
        // Remembered per context, so the same client is reused across recompositions.
        val fusedLocationClient = remember(context) {
            LocationServices.getFusedLocationProviderClient(context)
        }

        // Keyed on Unit, so this runs once when the branch first enters composition. getLocation
        // is awaited first and saves the coordinates by itself; the second lastLocation read keeps
        // the fix locally for trade saves. A SecurityException from that second read is swallowed,
        // and locationFromPermission then keeps its earlier value.
        LaunchedEffect(key1 = Unit) {
            getLocation(context, candidateViewModel = candidateViewModel)
            try {
                // Hides the custom location dialog in case it was raised while GPS was off.
                showDialog.value = false
                fusedLocationClient.lastLocation.await().also {
                    println("$it lastLocation")
                    locationFromPermission = it
                    println("$locationFromPermission locationFromPermission")
                }

            } catch (e: SecurityException) {
            }

        }

    } else {
        if (openDialog.value) {
            // Offers the system location settings. onDismissRequest is empty, so tapping outside
            // does nothing and only Yes or No closes it; Yes also opens the settings screen.
            AlertDialog(
                onDismissRequest = {
                },
                confirmButton = {
                    Button(
                        onClick = {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            context.startActivity(intent)

                            openDialog.value = false
                        },
                        colors = buttonColors(Color(android.graphics.Color.parseColor("#2970FF")), Color.White),
                    ) {
                        Text(stringResource(R.string.Yes))


                    }
                },
                dismissButton = {
                    Button(
                        onClick = {
                            openDialog.value = false // Close the dialog
                        },
                        colors = buttonColors(Color(android.graphics.Color.parseColor("#2970FF")), Color.White),

                        ) {
                        Text(stringResource(R.string.No))
                    }
                },
                title = { Text(stringResource(R.string.Lificon)) },

                text = { Text(stringResource(R.string.LocationRemaining)) },


            )
        }

        // Raises the custom Dialog only when GPS is off. When only the permission is missing,
        // showDialog stays false and just the AlertDialog above is shown.
        LaunchedEffect(key1 = Unit) {
            if (!isLocationEnabled) {
                showDialog.value = true
            }
        }
    }
    // Custom dialog with an icon, a heading, a settings button and a cancel button. Its Box
    // scrolls vertically when the content is taller than the window.
    if (showDialog.value) {
        Dialog(onDismissRequest = { showDialog.value = false }) {

            Box(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 20.dp)
                    .background(
                        Color.White, shape = RoundedCornerShape(
                            topStart = 25.dp,
                            topEnd = 5.dp,
                            bottomEnd = 25.dp,
                            bottomStart = 5.dp
                        )
                    )
                    .verticalScroll(rememberScrollState())
                ,
                contentAlignment = Alignment.TopStart,
            ) {

                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Heading
                    Icon(
                        imageVector = Icons.Filled.LocationOn,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .height(60.dp)
                            .fillMaxWidth(),
                        tint = Color.Black
                    )

                    Text(
                        text = stringResource(R.string.LocationOn),
                        modifier = Modifier.fillMaxWidth(),

                        fontWeight = FontWeight.Bold,
                        letterSpacing = 2.sp,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Subheading
                    Text(
                        text = " ",
                        modifier = Modifier
                            .padding(start = 25.dp, top = 10.dp, end = 25.dp)
                            .fillMaxWidth(),
                        letterSpacing = 1.sp,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    val gradientColors = listOf(
                        Color(0xFFFF669F),
                        Color(0xFFFF8961)
                    )
                    val shape = RoundedCornerShape(topStart = 30.dp, bottomEnd = 30.dp)

                    Button(
                        onClick = {
                            // Location services off: open their settings, otherwise the app's details
                            val action = if (!isLocationEnabled) {
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            } else {
                                // The package URI built from this app's own package name targets
                                // its details page, where location permission can be granted.
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity launch it from the
                                // given context.
                                Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                                    data = Uri.fromParts("package", context.packageName, null)
                                    addCategory(Intent.CATEGORY_DEFAULT)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            }
                            context.startActivity(action)
                            showDialog.value = false

                        },

                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 32.dp, end = 32.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = buttonColors(Color(android.graphics.Color.parseColor("#3F7EFF")), Color.White),
                        contentPadding = PaddingValues()
                    ) {
                        Text(
                            text = stringResource(R.string.Trade),
                            letterSpacing = 2.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // Cancel button
                    TextButton(
                        onClick = {
                            val firebase = enabler?.let {
                                // Cancel logs an event named Renable with the localized enabler
                                // text before closing the dialog.
                                FirebaseEventLogger.logOlogToolMenuEvent(
                                    context,
                                    "Renable", it
                                )
                            }
                            showDialog.value = false

                        })
                    {
                        Text(
                            text = stringResource(R.string.cancel),

                            fontWeight = FontWeight.Bold,
                            letterSpacing = 2.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))

                }
            }
        }
    }

    // Editable candidate, remembered without keys, so it is built only from the local record
    // present at first composition. Later local data reaches it only through the effect below or a
    // trade pick. currentSalaryId and expectedSalaryId are taken from the ids of the nested salary
    // objects.
    val candidate = remember {
        mutableStateOf<Candidate>(
            Candidate(
                id = candidateLocalResponse?.id,
                name = candidateLocalResponse?.name,
                email = candidateLocalResponse?.email,
                gender = candidateLocalResponse?.gender,
                tradeId = candidateLocalResponse?.tradeId,
                mobileNo = candidateLocalResponse?.mobileNo,
                currentSalary = candidateLocalResponse?.currentSalary,
                expectedSalary = candidateLocalResponse?.expectedSalary,
                currentSalaryId = candidateLocalResponse?.currentSalary?.id,
                expectedSalaryId = candidateLocalResponse?.expectedSalary?.id,
                locationId = candidateLocalResponse?.locationId,
                location = candidateLocalResponse?.location,
                bikeAndDl = candidateLocalResponse?.bikeAndDl,
                trade = candidateLocalResponse?.trade,
                education = candidateLocalResponse?.education,
                experience = candidateLocalResponse?.experience,
                videoResumeVirtualPath = candidateLocalResponse?.videoResumeVirtualPath,
                photoVirtualPath = candidateLocalResponse?.photoVirtualPath,
                profileScore = candidateLocalResponse?.profileScore,
                age = candidateLocalResponse?.age,
                latitude = candidateLocalResponse?.latitude,
                longitude = candidateLocalResponse?.longitude,
                locationPreference = candidateLocalResponse?.locationPreference,
                selected_location_id=candidateLocalResponse?.selected_location_id,
                selectedLocation=candidateLocalResponse?.selectedLocation
            )
        )
    }

    // Keyed on the remembered permission state, so the system permission request is launched when
    // this screen first composes, with no check of the current grant first.
    LaunchedEffect(permissionState) {
        permissionState.launchPermissionRequest()
    }

    // Once a local candidate with an id is present, this effect runs once, keyed on Unit, and
    // copies its fields into the remembered candidate one by one. Each copy writes the state
    // again. The non-null assertions depend on candidateLocal being non-null, which the id check
    // above establishes.
    if (candidateLocal?.id != null) {
        LaunchedEffect(key1 = Unit) {

            candidate.value = candidate.value.copy( id = candidateLocal!!.id)
            candidate.value = candidate.value.copy(name = candidateLocal!!.name)
            candidate.value = candidate.value.copy(age = candidateLocal!!.age)
            candidate.value = candidate.value.copy(email = candidateLocal!!.email)
            candidate.value = candidate.value.copy(gender = candidateLocal!!.gender)
            candidate.value = candidate.value.copy(mobileNo = candidateLocal!!.mobileNo)
            candidate.value= candidate.value.copy(bikeAndDl = candidateLocal!!.bikeAndDl)
            candidate.value = candidate.value.copy(trade = candidateLocal!!.trade)
            candidate.value = candidate.value.copy(education = candidateLocal!!.education)
            candidate.value = candidate.value.copy(experience = candidateLocal!!.experience)
            candidate.value= candidate.value.copy(currentSalary = candidateLocal!!.currentSalary)
            candidate.value= candidate.value.copy(expectedSalary = candidateLocal!!.expectedSalary)
            candidate.value= candidate.value.copy(currentSalaryId = candidateLocal!!.currentSalaryId)
            candidate.value = candidate.value.copy(expectedSalaryId =candidateLocal!!.expectedSalaryId)
            candidate.value= candidate.value.copy(locationPreference = candidateLocal!!.locationPreference)
            candidate.value = candidate.value.copy(videoResumeVirtualPath =  candidateLocal!!.videoResumeVirtualPath)
            candidate.value = candidate.value.copy(profileScore =  candidateLocal!!.profileScore)
            candidate.value = candidate.value.copy(latitude = candidateLocal!!.latitude)
            candidate.value = candidate.value.copy(longitude = candidateLocal!!.longitude)
            candidate.value = candidate.value.copy(photoVirtualPath = candidateLocal!!.photoVirtualPath)
            candidate.value = candidate.value.copy(location = candidateLocal!!.location)
            candidate.value = candidate.value.copy(locationId = candidateLocal!!.locationId )
            candidate.value = candidate.value.copy(selected_location_id =candidateLocal!!.selected_location_id)
            candidate.value = candidate.value.copy(selectedLocation =candidateLocal!!.selectedLocation)

        }
    }

    // Active trades fill the grid and local master trades fill the dropdown. If either list is
    // null, that part renders no trades.
    val allTrade = profileViewModel.getActiveTradeResponse
    val allMasterTrade = profileViewModel.localMasterTradeResponse

    // The bottom padding of 50.dp is applied after the overall 10.dp, so the content ends 60.dp
    // above the bottom edge.
    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize()
            .padding(bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.JobCategory),

            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))

        // Dropdown with a search field and the filtered master trades. It opens only from the All
        // tiles in the footer.
        DropdownMenu(expanded = showCustomDialogForTrade, onDismissRequest = {
            showCustomDialogForTrade = false
        }, Modifier.fillMaxWidth()) {
            // Search bar
            TextField(modifier = Modifier
                .padding(10.dp)
                .height(50.dp)
                .fillMaxWidth(),
                value = searchQuery,
                onValueChange = { newText ->
                    searchQuery = newText
                },
                placeholder = { Text("search") },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "Search Icon"
                    )
                },
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor =  Color(android.graphics.Color.parseColor("#F6F6F6")),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
            )
            // DropdownMenu items

            allMasterTrade
                ?.filter { item ->
                    // Filter items based on search query
                    item.masterName?.contains(searchQuery, ignoreCase = true) ?: false
                }
                ?.forEach { option ->
                    DropdownMenuItem(onClick = {
                        composableScope.launch {

                            // A pick sets both tradeId and the trade object, adds the coordinates
                            // from locationFromPermission when a fix was read, and then saves.
                            // Example: with a fix known, the saved candidate carries the new trade
                            // and the fix's latitude and longitude; with no fix, the stored
                            // coordinates go out unchanged. The menu closes and the search clears
                            // right away, without waiting for this coroutine.
                            candidate.value =
                                candidate.value.copy( tradeId = option.id)
                            candidate.value =
                                candidate.value.copy( trade = option)
                            locationFromPermission?.let {
                                candidate.value =
                                    candidate.value.copy(latitude = it.latitude, longitude = it.longitude)
                            }

                            // Saves the edited candidate together with the remote response read
                            // earlier, then reloads the local record.
                            candidateViewModel.updateCandidate(candidate.value, candidateResponse)
                            candidateViewModel.getCandidateEntityLocalData()
                            val event = "tradeId"
                            val type = option.masterName

                            // Logs an event named tradeId with the trade's name. A trade without a
                            // name skips logging and leaves response unchanged, so handleScreen
                            // receives the earlier value.
                            if (type != null) {
                                response = type
                                FirebaseEventLogger.logOlogTradeEvent(context, event, type)
                            }
                            // handleScreen receives the trade name, the navigation controller and
                            // both view models. Its return value replaces candidateResponse for
                            // the next save.
                            candidateResponse = candidateViewModel.handleScreen(
                                response,
                                navController,
                                dataStoreViewModel,
                                candidateViewModel
                            )
                            currentLocation = true


                        }
                        showCustomDialogForTrade = false
                        searchQuery = ""

                    }) {
                        // Names are shown through toString, but the filter above drops items whose
                        // masterName is null, so none shows as the text null.
                        Text(text = option.masterName.toString())
                    }
                }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One row per group of three trades
            if (allTrade != null) {
                // Builds rows of three: items(size / 3 + 1), with each row taking drop(rowIndex *
                // 3).take(3). Example: 7 trades give 7 / 3 + 1 = 3 rows holding 3, 3 and 1 trades.
                items(allTrade.size / 3 + 1) { rowIndex ->
                    val chunk = allTrade.drop(rowIndex * 3).take(3)

                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Each cell has weight 1f, like the padding boxes below, so every cell
                        // takes a third of the row whatever number of trades the row holds.
                        chunk.forEachIndexed { index, iconResId ->

                            Surface(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp),
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable {

                                        // Grid picks check connectivity first. Without a network
                                        // the user is sent to openInternetSetting, and nothing is
                                        // saved or logged.
                                        if (!isInternetAvailable(connectivityManager)) {
                                            openInternetSetting(context)
                                        } else {
                                            // Same steps as the dropdown pick, except the local
                                            // record is not reloaded. Instead, candidateLocal
                                            // takes candidateViewModel.candidateLocalResponse as
                                            // it stands right after updateCandidate, when that is
                                            // non-null.
                                            composableScope.launch {

                                                candidate.value =
                                                    candidate.value.copy(tradeId = iconResId.id)
                                                candidate.value =
                                                    candidate.value.copy(trade = iconResId)
                                                locationFromPermission?.let {
                                                    candidate.value =
                                                        candidate.value.copy(latitude = it.latitude, longitude = it.longitude)
                                                }
                                                candidateViewModel.updateCandidate(
                                                    candidate.value,
                                                    candidateResponse
                                                )


                                                candidateViewModel.candidateLocalResponse?.let {
                                                    candidateLocal = it
                                                    println("$candidateLocal candidate")
                                                }
                                                val event = "tradeId"
                                                val type = iconResId.masterName

                                                if (type != null) {
                                                    response = type
                                                    FirebaseEventLogger.logOlogTradeEvent(
                                                        context,
                                                        event,
                                                        type
                                                    )
                                                }


                                                // The value handleScreen returns becomes the second
                                                // argument of the next updateCandidate call made
                                                // from this composition.
                                                candidateResponse =
                                                    candidateViewModel.handleScreen(
                                                        response,
                                                        navController,
                                                        dataStoreViewModel,
                                                        candidateViewModel
                                                    )
                                                currentLocation = true

                                            }

                                        }
                                    },
                                elevation = 10.dp,
                            ) {
                                // The Box overlays image and label: the 80.dp image sits at the
                                // top, and 88.dp of top padding pushes the name below it.
                                Box {

                                    iconResId?.let {
                                        Img(
                                            imageUrl = it.masterUrl,
                                            contentDescription = "Icon $index",

                                            modifier = Modifier
                                                .size(80.dp)
                                                .padding(
                                                    end = 10.dp,
                                                    start = 0.dp,
                                                    top = 10.dp,
                                                    bottom = 0.dp
                                                ),

                                            )

                                        Text(
                                            text = iconResId?.masterName.toString(),
                                            textAlign = TextAlign.Center,
                                            fontSize = 9.sp,
                                            fontWeight = FontWeight.ExtraBold,
                                            color = Color.Black, modifier = Modifier.padding(top = 88.dp, end = 0.dp, start = 0.dp, bottom = 5.dp)
                                        )
                                    }

                                }
                            }
                        }
                        // Fill the remaining space with empty boxes if the last row is not full
                        if (chunk.size < 3) {
                            // Pads a short last row so the cells keep equal width. Example: with 7
                            // trades the third row holds 1 trade and gets 3 - 1 = 2 empty weighted
                            // boxes.
                            repeat(3 - chunk.size) {
                                Box(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
            }

            // The footer is always appended after the grid, even when allTrade is null.
            item {
                // Footer with "All" button that opens the trade dropdown
                Row(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Center
                ) {

                    // Draws two identical All tiles side by side, each with weight 1f. Tapping
                    // either one expands the dropdown.
                    repeat(2) {
                        Surface(
                            color = Color(android.graphics.Color.parseColor("#2970FF")),
                            shape = RoundedCornerShape(10.dp),
                            modifier = Modifier
                                .weight(1f)
                                .height(30.dp)

                                .clickable {
                                    showCustomDialogForTrade = true
                                }
                            ,  elevation = 10.dp,
                        )
                        {

                            Row {

                                Text("All")
                                // The arrow image comes from a fixed remote address passed to Img.
                                Img(
                                    imageUrl ="https://cdn.example/images/right_arrow_categories.png",
                                    contentDescription = "Icon",

                                    modifier = Modifier
                                        .size(30.dp).padding(start = 10.dp)


                                )

                            }

                        }
                    }

                }
            }
        }
    }

}

/**
 * Reads the last known location once and, while it is set, writes it into a remembered candidate
 * copy and sends it through updateCandidate. The same local and master loads as in
 * SelectTradeScreen run in the body on every recomposition. dataStoreViewModel defaults to a
 * Hilt-provided instance.
 */
@Composable
fun CurrentLocation(
    candidateViewModel: CandidateViewModel,
    profileViewModel: ProfileViewModel,
    dataStoreViewModel: DataStoreViewModel=hiltViewModel()
) {
    candidateViewModel.getCandidateEntityLocalData()
    candidateViewModel.getCandidateEducationEntityLocalData()
    candidateViewModel.getCandidateExperienceEntityLocalData()
    profileViewModel.getLocalMasterTrade()
    profileViewModel.getLocalMasterLocation()
    profileViewModel.getLocalMasterEducation()
    profileViewModel.getLocalMasterExperience()
    val candidateId = dataStoreViewModel.getUserId()
    // Remote candidate, null when no user id is stored. Only its id seeds candidate1; the other
    // fields come from the local record.
    val candidate: Candidate? = candidateId?.let {
        candidateViewModel.getCandidate(it)
        candidateViewModel.candidateResponse
    }

    var location by remember { mutableStateOf<Location?>(null) }
    val context = LocalContext.current
    val candidateLocalResponse = candidateViewModel.candidateLocalResponse
    val fusedLocationClient = remember(context) {
        LocationServices.getFusedLocationProviderClient(context)
    }
    // Remembered without keys, so it is seeded only at first composition. Fields not passed here,
    // such as tradeId, take Candidate's default values.
    val candidate1 = remember {
        mutableStateOf<Candidate>(
            Candidate(
                id = candidate?.id,
                name = candidateLocalResponse?.name,
                email = candidateLocalResponse?.email,
                gender = candidateLocalResponse?.gender,
                mobileNo = candidateLocalResponse?.mobileNo,
                currentSalary = candidateLocalResponse?.currentSalary,
                expectedSalary = candidateLocalResponse?.expectedSalary,
                currentSalaryId = candidateLocalResponse?.currentSalary?.id,
                expectedSalaryId = candidateLocalResponse?.expectedSalary?.id,
                locationId = candidateLocalResponse?.locationId,
                location = candidateLocalResponse?.location,
                bikeAndDl = candidateLocalResponse?.bikeAndDl,
                trade = candidateLocalResponse?.trade,
                education = candidateLocalResponse?.education,
                experience = candidateLocalResponse?.experience,
                videoResumeVirtualPath = candidateLocalResponse?.videoResumeVirtualPath,
                photoVirtualPath = candidateLocalResponse?.photoVirtualPath,
                profileScore = candidateLocalResponse?.profileScore,
                age = candidateLocalResponse?.age,
                latitude = candidateLocalResponse?.latitude,
                longitude = candidateLocalResponse?.longitude,
                locationPreference = candidateLocalResponse?.locationPreference,
                selected_location_id = candidateLocalResponse?.selected_location_id,
                selectedLocation = candidateLocalResponse?.selectedLocation,
            )
        )
    }


    // Runs once. A missing cached fix leaves location null, and a SecurityException raised without
    // permission is swallowed, which also leaves it null.
    LaunchedEffect(Unit) {
        try {


            fusedLocationClient.lastLocation.await()
                .also {


                    location = it


                }
        } catch (e: SecurityException) {
        }
    }
    // Sits in the composition body, so each recomposition while location is non-null repeats both
    // state writes and the save.
    if (location != null) {
        val latitude = location?.latitude
        val longitude = location?.longitude
        println("lattitude $latitude longitude $longitude ")
        candidate1.value = candidate1.value.copy(longitude = longitude)
        candidate1.value = candidate1.value.copy(latitude = latitude)
        // Sends a Candidate carrying only the local record's id and the new coordinates, with the
        // full candidate1 as the second argument.
        val candidate =
            Candidate(
                id = candidateLocalResponse?.id, latitude =
                candidate1.value.latitude,
                longitude = candidate1.value.longitude
            )

        candidateViewModel.updateCandidate(candidate, candidate1.value)
        println("candidate.value current location ${candidate1.value}")
    }

}

/**
 * Returns without doing anything unless both the fine and the coarse location permissions are
 * granted. Otherwise it suspends until the IO job below finishes, so the caller in
 * SelectTradeScreen resumes only after the save attempt.
 */
suspend fun getLocation(context: Context, candidateViewModel: CandidateViewModel) {


    val fusedLocationClient =
        LocationServices.getFusedLocationProviderClient(context)

    // Create a LocationRequest
    val locationRequest = LocationRequest()
    locationRequest.setInterval(10000) // Desired interval in milliseconds.
    locationRequest.setFastestInterval(5000) // Fastest interval in milliseconds.



    // Only fetch when both fine and coarse location permissions are granted
    if (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // The work runs on an IO dispatcher while the caller waits on await, and any exception
        // thrown inside is rethrown there to the caller.
        val job1 = CoroutineScope(Dispatchers.IO).async {

            // The local record is reloaded and then read for its id. A null record gives a
            // candidate with a null id.
            candidateViewModel.getCandidateEntityLocalData()
            val candidate = candidateViewModel.candidateLocalResponse
            val location = fusedLocationClient.lastLocation.await()
            // lastLocation resolves to null when no fix is cached, and then nothing is saved.
            if (location != null) {
                val newCandidate =
                    Candidate(
                        id = candidate?.id, latitude =
                        location.latitude, longitude = location.longitude
                    )

                // Only id, latitude and longitude are set, and null is passed as the second
                // argument, unlike the trade-pick saves, which pass candidateResponse.
                candidateViewModel.updateCandidate(newCandidate,null)
            }

        }.await()

    }
}
