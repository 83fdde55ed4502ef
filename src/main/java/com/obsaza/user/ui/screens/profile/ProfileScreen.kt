/*
 * Shows the candidate's profile as a column of cards and records the video resume with the camera.
 * ProfileScreen starts every load in one launched effect, then reads the view models' response
 * fields as it draws, preferring the remote candidate's score, photo and video path over the local
 * copy. Edit buttons and rows get their click handlers from factories that take the nav
 * controller. VideoProfileScreen asks for camera and microphone permission, binds CameraX through
 * createVideoCaptureUseCase only inside the granted content, and keeps its recording state in
 * remembered holders that the record, audio and camera-switch handlers share.
 */
package com.obsaza.user.ui.screens.profile

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionsRequired
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.candidate.customProgressBar
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref

/**
 * The profile hub: photo, personal info, education, experience, other details and the video
 * resume, each with the way to its edit screen, and the links to the candidate's own videos and
 * applied jobs. The top bar (name, Home, Settings) is drawn by ProfileDestination.
 */
@Composable
fun ProfileScreen(
    navController: NavHostController,
    candidateViewModel: CandidateViewModel,
    profileViewModel: ProfileViewModel,
    dataStoreViewModel: DataStoreViewModel,
    authViewModel: AuthViewModel
) {
    // Loads once per entry: the remote candidate (for the score) and the local candidate,
    // educations and experiences the sections show.
    LaunchedEffect(Unit) {
        // getUserId can return null; the remote fetch is then skipped, and score, photo and video
        // path fall back to the local candidate alone.
        dataStoreViewModel.getUserId()?.let { candidateViewModel.getCandidate(it) }
        candidateViewModel.getCandidateEntityLocalData()
        candidateViewModel.getCandidateEducationEntityLocalData()
        candidateViewModel.getCandidateExperienceEntityLocalData()
        // The masters and states the edit screens reached from here pick from.
        profileViewModel.getLocalMasterTrade()
        profileViewModel.getLocalMasterEducation()
        profileViewModel.getLocalMasterExperience()
        profileViewModel.getLocalMasterLocation()
        profileViewModel.getLocalMasterCollege()
        profileViewModel.getLocalMasterWorkType()
        profileViewModel.getLocalMasterCurrentSalary()
        profileViewModel.getLocalMasterExpectedSalary()
        profileViewModel.getStateList()
    }
    // This may still be null before the local load finishes; every read below goes through ?. so
    // the sections draw without values instead of failing.
    val candidate = candidateViewModel.candidateLocalResponse
    val score = candidateViewModel.candidateResponse?.profileScore ?: candidate?.profileScore
    // Modifier order matters: the outer padding sits outside the gray background and the scroll,
    // so 70dp above and 56dp below stay uncovered, while the inner 10dp padding scrolls with the
    // content.
    Column(
        modifier = Modifier
            .padding(top = 70.dp, bottom = 56.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(10.dp)
    ) {
        // Photo on the left, with name and completion score beside it.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Tapping the photo opens the photo picker.
            AsyncImage(
                model = candidateViewModel.candidateResponse?.photoVirtualPath ?: candidate?.photoVirtualPath ?: R.drawable.user,
                contentDescription = stringResource(R.string.ProfilePhooto),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .clickable { navController.navigate(NavigationItems.ImagePicker.route) }
            )
            Column(Modifier.padding(start = 12.dp)) {
                Text(candidate?.name ?: "", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // Only clickable below 100: a score of 100 makes the text inert, and a missing
                // score counts as 0, so the text stays clickable.
                Text(stringResource(R.string.completedprofile) + " : ${score ?: 0}%", color = Color.Gray, modifier = Modifier.clickable(enabled = (score ?: 0) < 100) { navController.navigate(NavigationItems.Education.route) })
            }
        }
        // The second argument is the handler for the card's edit icon; NavigateToBasicProfile
        // builds it from the nav controller.
        ProfileSection(stringResource(R.string.PersonalInfo), NavigateToBasicProfile(navController)) {
            ProfileLine(R.string.Phone, candidate?.mobileNo)
            ProfileLine(R.string.Email, candidate?.email)
            ProfileLine(R.string.Gender, candidate?.gender)
            ProfileLine(R.string.Age, candidate?.age)
            ProfileLine(R.string.Trade, candidate?.trade?.masterName)
            ProfileLine(R.string.Education, candidate?.education?.masterName)
            ProfileLine(R.string.Experience, candidate?.experience?.masterName)
        }
        // Each saved education opens its edit screen; the header and the footer both add one.
        ProfileSection(stringResource(R.string.Education), NavigateToAddEducation(navController)) {
            // A null list draws no entries, but the "more qualification" button below still shows.
            candidateViewModel.candidateEducationLocalResponse?.forEach { item ->
                Column(Modifier.fillMaxWidth().clickable(onClick = EditEducationAction(candidateViewModel, item, navController)).padding(vertical = 6.dp)) {
                    Text(item.education?.masterName ?: "", fontWeight = FontWeight.SemiBold)
                    ProfileLine(R.string.Trade, item.trade?.masterName)
                    ProfileLine(R.string.College, item.collegeInstitute?.masterName)
                    // A null passing year gives null here, and ProfileLine then leaves the line
                    // out.
                    ProfileLine(R.string.PassingYear, item.passingYear?.toString())
                }
            }
            TextButton(onClick = NavigateToAddEducationAgain(navController)) { Text(stringResource(R.string.MoreQualification)) }
        }
        ProfileSection(stringResource(R.string.Experience), NavigateToAddExperience(navController)) {
            candidateViewModel.candidateExperienceLocalResponse?.forEach { item ->
                Column(Modifier.fillMaxWidth().clickable(onClick = EditExperienceAction(candidateViewModel, item, navController)).padding(vertical = 6.dp)) {
                    // A missing company name gives an empty heading, but the entry stays
                    // clickable.
                    Text(item.companyName ?: "", fontWeight = FontWeight.SemiBold)
                    ProfileLine(R.string.Trade, item.trade?.masterName)
                    ProfileLine(R.string.Experience, item.experience?.masterName)
                    ProfileLine(R.string.TypeOfWork, item.typeOfWork?.masterName)
                    ProfileLine(R.string.Location, item.location?.masterName)
                    // Only shown when fromYear is set; a missing month still leaves the slash.
                    // Example: month 3 and year 2020 give "3/2020", no month gives "/2020".
                    ProfileLine(R.string.StartDate, item.fromYear?.let { "${item.fromMonth ?: ""}/$it" })
                    // currentlyWorking is compared with true because it is nullable; null or false
                    // falls through to the end month and year, built the same way as the start
                    // date.
                    ProfileLine(R.string.EndDate, if (item.currentlyWorking == true) stringResource(R.string.CurrentlyWorking) else item.toYear?.let { "${item.toMonth ?: ""}/$it" })
                }
            }
            TextButton(onClick = NavigateToAddExperienceAgain(navController)) { Text(stringResource(R.string.MoreExperience)) }
        }
        // Salary, preferred location and bike/licence values read from the local candidate only.
        ProfileSection(stringResource(R.string.Other), NavigateToEditOtherDetails(navController)) {
            ProfileLine(R.string.CurrentSalary, candidate?.currentSalary?.masterName)
            ProfileLine(R.string.ExpectedSalary, candidate?.expectedSalary?.masterName)
            ProfileLine(R.string.LocationPreffered, candidate?.location?.masterName)
            ProfileLine(R.string.BikeAndDL, candidate?.bikeAndDl)
        }
        ProfileSection(stringResource(R.string.VideoResume), NavigateToVideoProfile(navController)) {
            // Same remote-then-local order as the score.
            val videoResume = candidateViewModel.candidateResponse?.videoResumeVirtualPath ?: candidate?.videoResumeVirtualPath
            // Both null and blank paths count as no video.
            Text(stringResource(if (videoResume.isNullOrBlank()) R.string.noVideo else R.string.RecentlyUploaded))
            // Both this button and the header edit icon use the same handler factory.
            TextButton(onClick = NavigateToVideoProfile(navController)) { Text(stringResource(R.string.UploadVideoResume)) }
            // The path is URL-encoded so that any slashes in it become %2F and the route keeps a
            // single argument segment; the view button exists only for a non-blank path.
            videoResume?.takeIf { it.isNotBlank() }?.let { path -> TextButton(onClick = { navController.navigate(NavigationItems.VideoPlayer.route + "/" + URLEncoder.encode(path, StandardCharsets.UTF_8.toString())) }) { Text(stringResource(R.string.viewResume)) } }
        }
        // These two links sit below the cards and are always shown.
        TextButton(onClick = { navController.navigate(NavigationItems.CandidateVideoProfile.route) }) { Text(stringResource(R.string.Playtitle)) }
        TextButton(onClick = { navController.navigate(NavigationItems.AppliedJobScreen.route) }) { Text(stringResource(R.string.MyJobApply)) }
    }
}

/**
 * A white card with a title and an edit button above its content.
 */
@Composable
private fun ProfileSection(title: String, onEdit: () -> Unit, content: @Composable () -> Unit) {
    // The card fills the width; the vertical padding spaces consecutive sections.
    Card(shape = RoundedCornerShape(8.dp), elevation = 4.dp, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Column(Modifier.padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take the remaining width, which pushes the edit icon
                // to the end of the row.
                Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                IconButton(onClick = onEdit) {
                    Image(painter = painterResource(R.drawable.editfinal), contentDescription = stringResource(R.string.EditProfile), modifier = Modifier.size(20.dp))
                }
            }
            // The caller's content goes under the header row, inside the same padded column.
            content()
        }
    }
}

/**
 * "Label : value", left out while the value is unknown.
 */
@Composable
private fun ProfileLine(label: Int, value: String?) {
    // label is a string resource id. Empty or whitespace-only values are hidden like null ones, so
    // no "Label : " line ever appears without a value.
    if (!value.isNullOrBlank()) Text(stringResource(label) + " : " + value, color = Color.Gray, fontSize = 14.sp)
}

/**
 * Records the video resume with CameraX (route VideoProfile). A finished recording goes to
 * VideoPreview; without camera and microphone permission a dialog leads to the app settings.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun VideoProfileScreen(navController: NavHostController) {
    // The context builds the PreviewView, binds the camera and is passed to the handlers.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both camera and microphone must be granted before the recording UI is composed.
    val permissions = rememberMultiplePermissionsState(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    // The Unit key asks once per entry into the screen, not on each recomposition.
    LaunchedEffect(Unit) { permissions.launchMultiplePermissionRequest() }
    // Gates both permission dialogs; the dialog handlers receive it so they can hide the dialog.
    val showDialog1 = remember { mutableStateOf(true) }
    // Switches the screen between the idle controls and the timer/progress view.
    val recordingStarted = remember { mutableStateOf(false) }
    val audioEnabled = remember { mutableStateOf(true) }
    // The elapsed count fed by the timer and read for the progress bar and the stop at 30.
    val checkCountForCamera = remember { mutableStateOf(0) }
    // A plain holder, not state: replacing the Recording does not cause recomposition, and the
    // same object reaches every RecordButtonClick call.
    val recording = remember { Ref.ObjectRef<Recording?>() }
    // Remembered so one PreviewView survives recomposition; it is also the key of the binding
    // effect at 304.
    val previewView = remember { PreviewView(context) }
    // Null until the camera is bound at 305.
    val videoCapture = remember { mutableStateOf<VideoCapture<Recorder>?>(null) }
    // Starts on the front camera; SwitchCameraClick receives this state.
    val cameraSelector = remember { mutableStateOf(CameraSelector.DEFAULT_FRONT_CAMERA) }
    val buttonColors = ButtonDefaults.buttonColors(Color(android.graphics.Color.parseColor("#2970FF")), Color.White)
    // PermissionsRequired composes one of three contents: granted, not granted, or not available
    // (which offers only the OK button).
    PermissionsRequired(
        multiplePermissionsState = permissions,
        permissionsNotGrantedContent = {
            if (showDialog1.value) AlertDialog(
                onDismissRequest = {},
                title = { Text(stringResource(R.string.PermissionDecline)) },
                confirmButton = {
                    Button(onClick = OpenAppSettingsAndNavigateToCandidateVideo(context, showDialog1, navController), colors = buttonColors) { Text(stringResource(R.string.Ok)) }
                },
                dismissButton = {
                    Button(onClick = OpenAppSettingsAndNavigateToVideoProfile(context, showDialog1, navController), colors = buttonColors) { Text(stringResource(R.string.Retry)) }
                }
            )
        },
        permissionsNotAvailableContent = {
            if (showDialog1.value) AlertDialog(
                onDismissRequest = {},
                title = { Text(stringResource(R.string.PermissionDecline)) },
                confirmButton = {
                    Button(onClick = OpenAppSettingsAndNavigateToCandidateVideo(context, showDialog1, navController), colors = buttonColors) { Text(stringResource(R.string.Ok)) }
                }
            )
        }
    ) {
        // Keyed on the remembered view, so binding runs once each time the granted content enters
        // composition, with the camera selected at that moment.
        LaunchedEffect(previewView) {
            videoCapture.value = context.createVideoCaptureUseCase(lifecycleOwner, cameraSelector.value, previewView)
        }
        Box(Modifier.fillMaxSize()) {
            // The factory hands over the existing PreviewView, so the view shown is the one the
            // preview was bound to.
            AndroidView(factory = PreviewViewFactory(previewView), modifier = Modifier.fillMaxSize())
            if (recordingStarted.value) {
                // Counts the recorded seconds; recording stops at 30 like the candidate videos.
                val countDownTimer = remember { VideoCountDownTimer(60000, checkCountForCamera) }
                // Unit key: the effect starts when recording begins and is disposed when this
                // branch leaves composition.
                DisposableEffect(Unit, effect = CountDownEffect(countDownTimer))
                // The progress bar appears only after the first count.
                if (checkCountForCamera.value > 0) customProgressBar(checkCountForCamera.value)
                // From 30 on, the same handler as the record button runs once, since the Unit key
                // keeps the effect from restarting while the count stays at or above 30.
                if (checkCountForCamera.value >= 30) LaunchedEffect(Unit) {
                    RecordButtonClick(recordingStarted, videoCapture, recording, context, audioEnabled, navController)()
                }
            } else {
                // Runs each time the idle branch is entered, so every new recording counts from 0.
                LaunchedEffect(Unit) { checkCountForCamera.value = 0 }
                // The audio toggle and camera switch are shown only while idle, so neither can
                // change during a recording.
                IconButton(modifier = Modifier.align(Alignment.BottomStart).padding(start = 30.dp, bottom = 60.dp), onClick = AudioToggleClick(audioEnabled)) {
                    Box { AudioToggleContent(audioEnabled)() }
                }
                // The switch handler gets the lifecycle owner, view and capture state it needs to
                // rebind the camera.
                IconButton(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(end = 30.dp, bottom = 60.dp),
                    onClick = SwitchCameraClick(cameraSelector, lifecycleOwner, videoCapture, context, previewView)
                ) {
                    Icon(painterResource(R.drawable.ic_switch_camera), contentDescription = "", tint = Color.White, modifier = Modifier.size(44.dp))
                }
            }
            // The record button is present in both states; the same handler starts and stops.
            IconButton(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp).size(100.dp),
                onClick = RecordButtonClick(recordingStarted, videoCapture, recording, context, audioEnabled, navController)
            ) {
                // The icon reflects recordingStarted.
                Column(horizontalAlignment = Alignment.CenterHorizontally) { RecordButtonIcon(recordingStarted)() }
            }
        }
    }
}
