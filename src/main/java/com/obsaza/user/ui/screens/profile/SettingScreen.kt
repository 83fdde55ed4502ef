/*
 * Draws the settings menu: a header with logo, app name and version, then tappable rows that go to
 * the profile, applied-jobs and language screens, pick a resume file, open the system location
 * settings, ask to log out, and toggle notifications. Three remembered boolean states drive the
 * cancel-resume, upload-resume and logout dialogs. Each dialog is emitted at the top of the
 * composable while its flag is true, and its dismiss handlers clear the flag. The resume row opens
 * a system content picker. A chosen file is passed to uploadTextResume on the IO dispatcher, then
 * the upload dialog is raised; backing out raises the cancel dialog instead. The notification
 * switch starts from the candidate's stored flag and sends each change through updateNotification,
 * together with the candidate id read from the data store view model.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.StarHalf
import androidx.compose.material.icons.filled.Translate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * navController serves the row taps. candidateViewModel supplies the starting notification flag
 * and is handed to the upload. profileViewModel goes to the logout handler and the notification
 * update. dataStoreViewModel provides the candidate id.
 */
@Composable
fun EditScreen(navController: NavHostController, candidateViewModel: CandidateViewModel,profileViewModel: ProfileViewModel, viewModel: AuthViewModel,dataStoreViewModel: DataStoreViewModel) {
    // The composition's context is captured once per composition and used twice: it is passed to
    // the logout handler, and it starts the location settings activity.
    var context = LocalContext.current
    // This scope belongs to the composition and is cancelled when the screen leaves it, so an
    // upload still running at that point is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // These flags are held with remember, not rememberSaveable, so they survive recomposition but
    // reset when the composable is recreated, for example on a configuration change. Setting one
    // to true recomposes the screen and shows the matching AlertDialog below.
    var showLogoutAlert = remember{ mutableStateOf(false) }
    var showCancelResumeAlert = remember{ mutableStateOf(false) }
    var showUploadResumeAlert = remember{ mutableStateOf(false) }
    // The switch starts checked, so the first frame shows it on until the LaunchedEffect below
    // replaces the value.
    var isChecked = remember{ mutableStateOf(true) }
    // A second composition-bound scope is used only by the notification switch; like the first, it
    // is cancelled when the screen leaves composition.
    val composableScope = rememberCoroutineScope()
    // This holds the most recently picked file URI, written by the picker callback before the
    // upload starts.
    var textResumeUri = remember{ mutableStateOf<Uri?>(null) }
    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition. If candidateResponse is null, the comparison is null == "Y", which is false,
    // so the switch shows off. A stored "N" also yields off.
    LaunchedEffect(Unit) {
        isChecked.value = candidateViewModel.candidateResponse?.fcmNotifications== "Y"
    }
    // This is read again on every recomposition, and the switch callback captures the value
    // current at that composition.
    val candidateId = dataStoreViewModel.getCandidateId()
    // GetContent delivers a nullable Uri. A null result means the picker closed without a
    // selection.
    val launcher = rememberLauncherForActivityResult(
        contract =
        ActivityResultContracts.GetContent(),
        onResult = { uri ->
            if(uri!=null) {
                textResumeUri.value = uri!!
                // The upload runs in the background, and the upload dialog below is raised only
                // after the upload call has finished.
                coroutineScope.launch {
                    withContext(Dispatchers.IO) {
                        uploadTextResume(candidateViewModel, uri)
                    }
                    // This runs only after withContext returns, back in the scope's own context,
                    // so the dialog appears strictly after the upload call has finished.
                    showUploadResumeAlert.value=true
                }
            }else{
                // A null result from backing out of the picker shows the cancel dialog, and no
                // upload is attempted.
                showCancelResumeAlert.value = true
            }
        })
    if(showCancelResumeAlert.value) {
        // CancelResumeAlertDismiss is called while the dialog composes, and the function it
        // returns becomes the OK click handler. Tapping outside the dialog clears the flag
        // directly through onDismissRequest.
        AlertDialog(
            onDismissRequest = { showCancelResumeAlert.value = false },
            confirmButton = {
                Text(
                    text = stringResource(R.string.Ok), modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable(onClick = CancelResumeAlertDismiss(showCancelResumeAlert))
                )
            },
            modifier = Modifier
                .width(360.dp)
                .padding(16.dp),
            title = { Text(text = stringResource(R.string.ReplaceResume)) }
        )
    }
    // This dialog is raised by the upload coroutine after uploadTextResume returns. OK uses the
    // handler returned by UploadResumeAlertDismiss, and an outside tap clears the flag directly.
    if(showUploadResumeAlert.value) {
        AlertDialog(
            onDismissRequest = { showUploadResumeAlert.value = false },
            confirmButton = {
                Text(
                    text = stringResource(R.string.Ok), modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable(onClick = UploadResumeAlertDismiss(showUploadResumeAlert))
                )
            },
            modifier = Modifier
                .width(360.dp)
                .padding(16.dp),
            title = { Text(text = stringResource(R.string.ReplaceResume)) }
        )
    }
    if(showLogoutAlert.value) {

        // LogoutAction(profileViewModel, context) is evaluated whenever the dialog composes, and
        // only its returned function runs when OK is tapped. Cancel uses the handler built by
        // LogoutAlertDismiss. The dialog's height is fixed at 140dp.
        AlertDialog(
            onDismissRequest = { showLogoutAlert.value = false },
            confirmButton = {
                Text(
                    text = stringResource(R.string.Ok), modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable(onClick = LogoutAction(profileViewModel, context))
                )
            },
            dismissButton = {
                Text(text = stringResource(R.string.cancel),modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable(onClick = LogoutAlertDismiss(showLogoutAlert)))
            },
            modifier = Modifier
                .width(360.dp)
                .padding(16.dp)
                .height(140.dp),
            title = { Text(text = stringResource(R.string.Logout)) }
        )
    }

    // Modifier order matters here. The 55dp vertical padding is applied before background, so it
    // stays outside the grey fill. The 10dp padding after background insets the content inside the
    // fill.
    Column(   horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(vertical = 55.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
            .padding(10.dp)
            .fillMaxSize()) {
        Row(verticalAlignment = Alignment.Top){
            // The logo occupies a 65dp square, and the 5dp padding is taken from inside that
            // square.
            Image(painter = painterResource(id = R.drawable.newshraminlogo),
                contentDescription = "Andy Rubin",
                modifier = Modifier
                        .height(65.dp)
                        .width(65.dp)
                        .padding(5.dp))
          Column(horizontalAlignment = Alignment.Start) {
              Text( text= "ObsaZa Jobs",
                  modifier = Modifier.padding(top = 10.dp),
                  fontSize = 20.sp,
                  fontWeight = FontWeight.SemiBold,
                  style = MaterialTheme.typography.caption
              )
              // The version text is a fixed literal shown as written.
              Text( text= "Version 4.1 (548) ",
                  modifier = Modifier.padding(start = 0.dp),
                  fontSize = 14.sp,
                  style = MaterialTheme.typography.caption
              )
          }
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
    // This column is a sibling of the header column, not its child. Its 130dp top padding is what
    // places the menu rows below the header, so changing the header's height or padding needs this
    // value adjusted too.
    Column(horizontalAlignment = Alignment.Start,modifier = Modifier.padding(top = 130.dp) ) {

            Row(verticalAlignment = Alignment.Top, modifier = Modifier
                .padding(start = 20.dp, end = 10.dp, top = 10.dp)
                .clickable {
                    // navigate without options pushes the profile route onto the back stack, so
                    // pressing back returns to this screen. The two navigation rows below behave
                    // the same way.
                    navController.navigate(NavigationItems.Profile.route)
                }) {
                Icon(imageVector = Icons.Filled.Edit,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .height(20.dp),
                    tint = Color(android.graphics.Color.parseColor("#2258d4"))
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text( text= stringResource(id = R.string.View)+ " / " + stringResource(id = R.string.EditProfile),
                    modifier = Modifier.padding(top = 3.dp),
                    color = Color(android.graphics.Color.parseColor("#2258d4")),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        Row(verticalAlignment = Alignment.Top, modifier = Modifier
            .padding(start = 20.dp, end = 10.dp, top = 10.dp)
            .clickable {
                navController.navigate(NavigationItems.AppliedJobScreen.route)
            }) {
            Icon(imageVector = Icons.Filled.StarHalf,
                contentDescription = "Build",
                modifier = Modifier
                    .padding(top = 3.dp)
                    .height(20.dp),
                tint = Color(android.graphics.Color.parseColor("#2258d4"))
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = stringResource(id = R.string.MyJobApply),
                modifier = Modifier.padding(top = 3.dp),
                color = Color(android.graphics.Color.parseColor("#2258d4")),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.subtitle1
            )
        }
            Row( verticalAlignment = Alignment.Top, modifier = Modifier
                .padding(start = 20.dp, end = 10.dp, top = 10.dp)
                .clickable {
                    navController.navigate(NavigationItems.UpdateLanguage.route)
                }) {
                Icon(imageVector = Icons.Filled.Translate,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .height(20.dp),
                    tint = Color(android.graphics.Color.parseColor("#2258d4"))
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(text = stringResource(id = R.string.LanguageChange),
                    modifier = Modifier.padding(top = 3.dp),
                    color = Color(android.graphics.Color.parseColor("#2258d4")),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        Row( verticalAlignment = Alignment.Top, modifier = Modifier
            .padding(start = 20.dp, end = 10.dp, top = 10.dp)
            .clickable {
                launcher.launch("*/*")
            }) {
            Icon(imageVector = Icons.Filled.CloudUpload,
                contentDescription = "Build",
                modifier = Modifier
                    .padding(top = 3.dp)
                    .height(20.dp),
                tint = Color(android.graphics.Color.parseColor("#2258d4"))
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = stringResource(id = R.string.ReplaceResume),
                modifier = Modifier.padding(top = 3.dp),
                color = Color(android.graphics.Color.parseColor("#2258d4")),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.subtitle1
            )
        }
        Row( verticalAlignment = Alignment.Top, modifier = Modifier
            .padding(start = 18.dp, end = 10.dp, top = 10.dp)
            .clickable {
                // This action string is the one behind Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                // which opens the system location settings screen. It is started with the
                // composition's context.
                context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }) {
            Icon(imageVector = Icons.Filled.LocationOn,
                contentDescription = "Build",
                modifier = Modifier
                    .padding(top = 3.dp, end = 2.dp)
                    .height(25.dp),
                tint = Color(android.graphics.Color.parseColor("#2258d4"))
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = stringResource(id = R.string.LocationOn),
                modifier = Modifier.padding(top = 3.dp),
                color = Color(android.graphics.Color.parseColor("#2258d4")),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.subtitle1
            )
        }
           Row( verticalAlignment = Alignment.Top, modifier = Modifier
               .padding(start = 20.dp, end = 10.dp, top = 10.dp)
               .clickable {
                   // Tapping this row only raises the confirmation dialog; logging out happens
                   // only through that dialog's OK handler.
                   showLogoutAlert.value = true
               }) {
               Icon(imageVector = Icons.Filled.Logout,
                   contentDescription = "Build",
                   modifier = Modifier
                       .padding(top = 3.dp)
                       .height(20.dp),
                   tint = Color(android.graphics.Color.parseColor("#2258d4"))
               )
               Spacer(modifier = Modifier.width(6.dp))
               Text(text = stringResource(R.string.Logout),
                   modifier = Modifier.padding(top = 3.dp),
                   color = Color(android.graphics.Color.parseColor("#2258d4")),
                   fontWeight = FontWeight.SemiBold,
                   style = MaterialTheme.typography.subtitle1
               )
           }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
        .padding(start = 10.dp)) {
            // onCheckedChange writes the local state first, so the thumb moves at once without
            // waiting for the update. The new state is mapped to the same "Y"/"N" encoding the
            // LaunchedEffect reads. For example, switching off sends "N".
            Switch(
                checked = isChecked.value,
                onCheckedChange = {
                    isChecked.value = it
                    var fcmNotificationFlag = if(isChecked.value) "Y" else "N"
                    composableScope.launch {
                        // Each toggle launches its own coroutine in composableScope with the
                        // candidate id captured at that composition. Any update still running when
                        // the screen leaves composition is cancelled with the scope.
                        updateNotification(candidateId,profileViewModel,fcmNotificationFlag)
                    }
                  },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(android.graphics.Color.parseColor("#2258d4")),
                    uncheckedThumbColor = Color.Gray)
            )
            Spacer(modifier = Modifier.width(5.dp))
           // The label sits 5dp to the right of the switch, and the Row centres the two
           // vertically.
           Text( text= "Notification",
               color = Color(android.graphics.Color.parseColor("#2258d4")),
               fontWeight = FontWeight.SemiBold,
               style = MaterialTheme.typography.subtitle1
           )
        }
    }
}
