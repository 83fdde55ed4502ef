/*
 * Displays one training course held in CourseViewModel.courses and lets the candidate act on it.
 * CourseDescriptionScreen logs a screen-view event and passes a CourseApplication to
 * createCourseApplication in an effect keyed on the course id. It then composes courseDetail for
 * the information card and CourseApplyButton for the action bar. courseDetail only reads the
 * shared courses object, falling back to training-partner values for the logo and organization
 * name, and builds a media player when a video path is present. CourseApplyButton keeps three
 * dialog flags in remembered state. Its apply paths require a profile score of at least 20 and a
 * name, launch submitCourseApplication in a composition-scoped coroutine, and then either open the
 * course's external link through openExternalWeb or show an applied notice.
 */
package com.obsaza.user.ui.screens.training

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.data.model.training.CourseApplication
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.EventSeat
import androidx.compose.material.icons.filled.PendingActions
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Today
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.obsaza.user.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.icons.filled.MarkAsUnread
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

// Shows the selected course, logs the screen view and records a skipped application for it.
@Composable
fun CourseDescriptionScreen(
    courseViewModel: CourseViewModel,
    candidateViewModel: CandidateViewModel,
    navController: NavController,
    model: DataStoreViewModel = hiltViewModel(),
) {
    // The id of the course currently held by the view model. It is null when no course is loaded,
    // and in that case nothing below the analytics effect is composed.
    val jobID = courseViewModel.courses?.id
    val candidate = candidateViewModel.getCandidateEntityLocalData()

    val context = LocalContext.current
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition. With a null jobID the logged course_id is the text "null", because toString
    // is called on the nullable value.
    LaunchedEffect(Unit) {
        val candidateData = candidateViewModel.candidateLocalResponse
        val bundle = Bundle().apply {
            putString("course_id", jobID.toString())
        }
        FirebaseAnalytics.getInstance(context).logEvent("course_description_screen_view", bundle)
        // The user id is set only when locally stored candidate data exists. Otherwise the event
        // is logged without changing the analytics user.
        if (candidateData != null) {
            FirebaseAnalytics.getInstance(context).setUserId(candidateData.id.toString())
        }
    }


    if (jobID != null) {
        // Keyed on jobID, so the application call runs again only when a different course id
        // arrives or the screen re-enters composition. The constructor arguments are positional,
        // so their order must follow CourseApplication's declaration.
        LaunchedEffect(jobID) {
            courseViewModel.createCourseApplication(
                CourseApplication(
                    model.candidateId,
                    jobID,
                    null,
                    null,
                    "Y"
                )
            )
        }
        // The card and the action bar are emitted one after the other into the caller's layout.
        // Both read the same courses object, so they always describe the same course.
        courseDetail(courseViewModel, jobID)
        // This passes courses?.id again rather than jobID. Inside this branch the two are the same
        // value as long as courses does not change between the reads.
        CourseApplyButton(courseViewModel, courseViewModel.courses?.id, candidateViewModel, navController)
    }
}

// Course detail card with its logo, title, facts and optional video.
@Composable
fun courseDetail(
    courseViewModel: CourseViewModel,
    jobId: UUID  // Pass jobId as a parameter
) {
    // This removes any run of text from '<' to the next '>'. For example, "<p>Learn
    // <b>welding</b></p>" becomes "Learn welding". Entities such as "&amp;" are left as they are.
    val regex = "\\<(/?[^\\>]+)\\>".toRegex()  //function for convert html to string
    val dataFormat = SimpleDateFormat("EE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("dd-MM-yyyy")

    val context = LocalContext.current

    // The text must match the Date.toString layout above. A null course or createdAt becomes the
    // text "null", which does not match, so the ParseException is caught and the date is null.
    val strToDate = try {
        // createdAt is turned into text before parsing, so parsing depends on that text's exact
        // layout and the zone name being readable in English.
        dataFormat.parse(courseViewModel.courses?.createdAt.toString())
    } catch (e: ParseException) {
        null
    }
    // The video path controls two separate places below: the label row inside the fact list and
    // the player section after it. Both use the same isNullOrBlank test so they appear together.
    val video_url = courseViewModel.courses?.videoCourseVirtualPath

    // The top and bottom padding of 60 dp and 50 dp keep the card clear of space the screen leaves
    // for other content. The action bar in CourseApplyButton uses a matching 50 dp bottom inset.
    Card(
        modifier = Modifier
            .padding(start = 5.dp, top = 60.dp, end = 5.dp, bottom = 50.dp)
            .fillMaxWidth()
            .fillMaxHeight(),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        // The outer column scrolls, so a long description or the video pushes content down inside
        // the card instead of being clipped. The 40 dp bottom padding leaves room after the last
        // item.
        Column(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 40.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
            )
            {
                Row(
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 15.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ), verticalAlignment = Alignment.Top
                ) {

                    val context = LocalContext.current

                    // Course logo, falling back to the training partner's logo
                    var logoPath: String? = (courseViewModel.courses?.logoVirtualPath.takeIf { !it.isNullOrEmpty() })
                        ?.toString()

                    // The fallback also applies to the text "" because takeIf above turned an
                    // empty course logo into null. The partner logo may itself be null, leaving
                    // logoPath null.
                    if (logoPath == null) {

                        logoPath = courseViewModel.courses?.trainingPartner?.logoVirtualPath
                    }


                    // logoPath.toString() means a missing path reaches Coil as the text "null"
                    // rather than as a null model. The placeholder drawable is shown while the
                    // request is in progress.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(context)
                                .data(logoPath.toString())
                                .scale(Scale.FILL)
                                .placeholder(coil.base.R.drawable.notification_action_background)

                                .build()
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(80.dp),
                    )

                }
                Row(verticalAlignment = Alignment.Top) {
                    // A missing course name shows as the literal "null", because toString is
                    // applied to the nullable value.
                    Text(
                        text = courseViewModel.courses?.courseName.toString(),
                        modifier = Modifier
                            .padding(start = 5.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
                            .width(210.dp),
                        color = Color(android.graphics.Color.parseColor("#2258d4")),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }

                Row(verticalAlignment = Alignment.Top) {
                    // The course's own organization name is used unless it is null or empty; then
                    // the training partner's is used. For example, organizationName "" with
                    // partner name "ABC Skills" shows "ABC Skills". If both are missing, the text
                    // is "null".
                    Text(
                        text = ((courseViewModel.courses?.organizationName.takeIf { !it.isNullOrEmpty() })
                            ?: courseViewModel.courses?.trainingPartner?.organizationName).toString(),
                        modifier = Modifier
                            .padding(start = 5.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
                            .width(210.dp),
                        color = Color.Gray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }


                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Filled.Timer,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = Color.Gray
                    )
                    // String concatenation with a nullable value prints "null" when the duration
                    // or its masterName is absent. The same happens for the location, type, seats
                    // and education rows below.
                    Text(
                        text = stringResource(R.string.courseDuration) + " : " + courseViewModel.courses?.courseDuration?.masterName,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,

                        )

                }
                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Filled.AccountBalanceWallet,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = Color.Gray
                    )
                    // If the fee is a floating-point value, toInt drops the fraction toward zero,
                    // so 1499.99 shows as 1499. A missing fee prints "null".
                    Text(
                        text = stringResource(R.string.CourseFee) + " : " + courseViewModel.courses?.courseFee?.toInt(),
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,
                    )

                }

                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Filled.AddLocation,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = Color.Gray
                    )
                    Text(
                        text = stringResource(R.string.Location) + " : " + courseViewModel.courses?.location?.masterName,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }

                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Filled.PendingActions,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = Color.Gray
                    )
                    Text(
                        text = stringResource(R.string.courseType) + " : " + courseViewModel.courses?.courseType?.masterName,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }

                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Filled.EventSeat,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = Color.Gray
                    )
                    Text(
                        text = stringResource(R.string.Seat) + " : " + courseViewModel.courses?.noOfSeats,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }
                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Filled.School,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = Color.Gray
                    )
                    Text(
                        text = stringResource(R.string.MinimumEducation) + " : " + courseViewModel.courses?.education?.masterName,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }
                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Filled.Today,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = Color.Gray
                    )
                    // The tag-stripping regex is applied after toString, so a null description
                    // becomes "null" and is shown that way. Tags are removed, but line breaks they
                    // implied are not replaced.
                    Text(
                        text = stringResource(R.string.CourseDescription) + " : " + courseViewModel.courses?.courseDescription.toString().replace(
                            regex,
                            ""
                        ),
                        modifier = Modifier
                            .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }


                // The label is shown only for a non-blank path. This matches the player section
                // below, so the label never appears without a player.
                if (!video_url.isNullOrBlank()) {
                    Row(verticalAlignment = Alignment.Top) {
                        Icon(
                            imageVector = Icons.Filled.SmartDisplay,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 15.dp, end = 6.dp, bottom = 0.dp)
                                .height(20.dp),
                            tint = Color.Gray
                        )
                        Text(
                            text = stringResource(R.string.Coursevideodescription),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp),
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                        )
                    }
                }

            }


            // VIDEO SECTION
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 50.dp)
            )
            {

                if (!video_url.isNullOrBlank()) {
                    // The player is built and prepared once per context and kept across
                    // recompositions. Preparing here starts buffering the media item immediately,
                    // before the user presses play.
                    val exoPlayer = remember(context) {
                        ExoPlayer.Builder(context)
                            .build()
                            .also { exoPlayer ->
                                // Create a MediaItem with the provided video URL
                                val mediaItem = MediaItem.fromUri(video_url.toString())
                                exoPlayer.setMediaItem(mediaItem)

                                // Prepare the player
                                exoPlayer.prepare()
                            }
                    }
                    // Set the video to not play automatically
                    exoPlayer.playWhenReady = false
                    // Use ZOOM scaling mode
                    exoPlayer.videoScalingMode =
                        C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    // Set the video to repeat continuously
                    exoPlayer.repeatMode = Player.REPEAT_MODE_ALL



                    // PlayerView to display the video
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(210.dp)
                    ) {
                        // The factory runs once, when the view is first created. The PlayerView is
                        // bound to the remembered player here, and useController gives the user
                        // play and seek controls.
                        AndroidView(
                            factory = { context ->
                                PlayerView(context).apply {
                                    player = exoPlayer
                                    useController = true
                                }
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // Dispose the player when the composable is disposed
                    DisposableEffect(Unit) {
                        onDispose {
                            exoPlayer.release()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the action bar with the Apply or View-course button, an optional Call button and a share
 * link, plus three alert dialogs. The dialogs are chosen by remembered boolean flags. Apply
 * requires a local profile score of at least 20 and a non-null candidate name. When that holds,
 * the click logs an analytics event, launches submitCourseApplication, and then either opens the
 * third-party link or shows the applied notice. When it fails, the click shows the
 * incomplete-profile dialog.
 */
@SuppressLint("SuspiciousIndentation")
@Composable

fun CourseApplyButton(
    courseViewModel: CourseViewModel,
    id : UUID?,
    candidateViewModel: CandidateViewModel,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()

){
    val isSelected   = remember { mutableStateOf(true) }
    // Each flag controls one dialog: showDialog the applied notice, showApplyButtonDialog the
    // confirmation, and showIncompleteProfileDialog the profile prompt. They are remembered, so
    // they survive recomposition but reset when the bar leaves composition.
    val showDialog = remember { mutableStateOf(false) }
    val showApplyButtonDialog  = remember { mutableStateOf(false) }
    // The local candidate is read on every recomposition. A null candidate or a null profileScore
    // fails the profile check used by both apply paths.
    val candidateLocal = candidateViewModel.candidateLocalResponse
    val profileScoreDataStore = candidateLocal?.profileScore
    val showIncompleteProfileDialog = remember { mutableStateOf(false) }
    // The scope is tied to this composable's lifetime, so a submission still running when the
    // screen is left is cancelled along with the scope.
    val coroutineScope = rememberCoroutineScope()

val context  = LocalContext.current
// Only the exact text "Yes" shows the Call button. Any other value, including null or "yes", hides
// it.
val downloadLink = courseViewModel.courses?.phoneNoOption

// Writes the posting type id to standard output on every recomposition.
println("${courseViewModel.courses?.coursePostingTypeId} courseViewModel")

    // 6310 is the posting type of third-party courses
    val coursePostingTypeId = courseViewModel.courses?.coursePostingTypeId
    // A null link makes the apply paths show the applied notice instead of opening a browser.
    val courseThirdPartyApplyLink = courseViewModel.courses?.courseThirdPartyApplyLink
    // The applied status is looked up only when an id was passed. With no id, showApplyNow stays
    // null, which leaves the Apply button enabled for non-6310 courses.
    val showApplyNow  = if (id != null) {
        courseViewModel.getCourseAppliedStatus(courseViewModel.courses?.id, dataStoreViewModel.candidateId)
    } else {
        null
    }

            // Shown when either apply path fails the profile check. Dismissing only clears the
            // flag, so the user stays on this screen.
            if (showIncompleteProfileDialog.value) {
                AlertDialog(
                    onDismissRequest = {
                        showIncompleteProfileDialog.value = false
                    },
                    confirmButton = {
                        Button(onClick = NavigateToProfileAction(navController))
                        {
                            Text(stringResource(R.string.Complete))
                        }
                    },
                    modifier = Modifier.width(280.dp),
                    dismissButton = {
                        Button(onClick = {
                            showIncompleteProfileDialog.value =false
                        })
                        {
                            Text("Later")
                        }
                    },

                    title = {
                        Text(
                            text = stringResource(R.string.ConfirmPhone),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    },
                    )
            }

            // Only non-6310 courses reach this confirmation, through the Apply button. Its Yes
            // button repeats the same profile check and apply steps as the 6310 branch of that
            // button.
            if (showApplyButtonDialog.value){

                AlertDialog(
                    onDismissRequest = {
                        showApplyButtonDialog.value = false
                    },
                    confirmButton = {
                        Button(onClick = {
                            if (profileScoreDataStore != null && profileScoreDataStore >= 20 && candidateLocal?.name != null) {
                                val bundle = Bundle()
                                bundle.putString("button_name", "course_apply_button")
                                bundle.putString("course_id", id.toString())
                                FirebaseAnalytics.getInstance(context).logEvent("button_clicked", bundle)
                                FirebaseAnalytics.getInstance(context).setUserId(candidateLocal.id.toString())
                                // The submission is launched and not awaited. The browser or the
                                // applied notice appears at once, whether or not the submission
                                // later succeeds.
                                coroutineScope.launch {
                                    id?.let {
                                        submitCourseApplication(
                                            courseViewModel = courseViewModel,
                                            dataStoreViewModel = dataStoreViewModel,
                                            id = it,
                                        )
                                    }
                                }

                                // The confirmation flag is not cleared on this path, so the
                                // confirmation stays up behind the browser or the notice. It goes
                                // away only through No, dismissal, or the notice's OK.
                                if(courseThirdPartyApplyLink != null) {
                                    openExternalWeb(
                                        context = context,
                                        link = courseThirdPartyApplyLink
                                    )
                                }
                                else {
                                    showDialog.value = true
                                }

                            }
                            else{
                                showIncompleteProfileDialog.value = true
                            }
                        })
                        {
                            Text("Yes")
                        }
                    },
                    dismissButton = {
                        Button(onClick = {
                            showApplyButtonDialog.value =false
                        })
                        {
                            Text("No")
                        }
                    },

                    title = {
                        Text(
                            text = stringResource(R.string.ConfirmPhone),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(start = 15.dp,  top = 15.dp)
                        )
                    }
                )
            }



            // Its OK clears both this flag and the confirmation flag, closing the whole dialog
            // chain in one tap.
            if (showDialog.value)
            {
                AlertDialog(
                    onDismissRequest = {
                        showDialog.value=false
                    },
                    confirmButton = {
                        Button(onClick = {
                            showDialog.value=false
                            showApplyButtonDialog.value = false
                        })
                        {
                            Text("OK")
                        }
                    },
                    title = {
                        Text(
                            text = stringResource(R.string.appliedCourse),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding( top = 20.dp)
                        )
                    }
                )
            }

    // The box fills the available space with insets matching the detail card. Its column is
    // aligned to the bottom end, so the buttons sit at the foot of the area.
    Box(
        modifier = Modifier
            .padding(start = 5.dp, top = 56.dp, end = 5.dp, bottom = 50.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The white background hides whatever is drawn beneath the bar in the shared area.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth()
                .background(ComposeColor(android.graphics.Color.parseColor("#FFFFFF")))
                .padding(start = 16.dp, top = 10.dp, end = 10.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Row {

            Row(
                modifier = Modifier.padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Apply and Call each take weight 1f, so they split the row width evenly when both
                // are shown. Apply takes the full row when Call is hidden.
                Button(
                    onClick = {
                        if (coursePostingTypeId != 6310) {
                            showApplyButtonDialog.value = true
                        }
                        else {
                            if (profileScoreDataStore != null && profileScoreDataStore >= 20 && candidateLocal?.name != null) {
                                val bundle = Bundle()
                                bundle.putString("button_name", "course_apply_button")
                                bundle.putString("course_id", id.toString())
                                FirebaseAnalytics.getInstance(context).logEvent("button_clicked", bundle)
                                FirebaseAnalytics.getInstance(context).setUserId(candidateLocal.id.toString())
                                coroutineScope.launch {
                                    id?.let {
                                        submitCourseApplication(
                                            courseViewModel = courseViewModel,
                                            dataStoreViewModel = dataStoreViewModel,
                                            id = it,
                                        )
                                    }
                                }

                                if (courseThirdPartyApplyLink != null) {
                                    openExternalWeb(
                                        context = context,
                                        link = courseThirdPartyApplyLink
                                    )
                                } else {
                                    showDialog.value = true
                                }
                            } else {
                                showIncompleteProfileDialog.value = true
                            }
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(45 .dp)
                        .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                    enabled = when{
                         // 6310 courses are always clickable. Other courses are disabled only when
                         // the applied status is exactly true; false or null both leave the button
                         // enabled.
                         coursePostingTypeId == 6310 -> true
                         else -> showApplyNow != true
                    },
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor =  ComposeColor(android.graphics.Color.parseColor("#2970FF")),
                        contentColor = ComposeColor.White
                    )
                ) {
                    Icon(
                        imageVector = Icons.Filled.MarkAsUnread,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = ComposeColor.White
                    )
                    Text(
                        text = when{
                             // The first matching branch wins, so a 6310 course shows the
                             // view-course label even when its applied status is true.
                             coursePostingTypeId == 6310 -> stringResource(R.string.Viewcourse)
                            showApplyNow == true ->  stringResource(R.string.Applied)
                            else -> stringResource(R.string.ApplyNowBtntext)
                        },
                        fontSize = when{
                            coursePostingTypeId == 6310 ->  13.sp
                            else ->  14.sp
                        },
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.caption
                    )
                }

                // This button has no enabled condition or profile check. A tap always dials and
                // launches a submission when an id is present.
                if (downloadLink == "Yes") {
                    Button(
                    onClick = {
                        val sendIntent = Intent(Intent.ACTION_DIAL).apply {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call. The number is inserted into the
                            // tel: URI without any encoding.
                            data = Uri.parse("tel:${courseViewModel.courses?.trainingPartnerPhoneNo}")
                        }
                        context.startActivity(sendIntent)
                        coroutineScope.launch {
                            id?.let {
                                submitCourseApplication(
                                    courseViewModel = courseViewModel,
                                    dataStoreViewModel = dataStoreViewModel,
                                    id = it,
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(45 .dp)
                        .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor =  ComposeColor(android.graphics.Color.parseColor("#2aa63d")),
                        contentColor = ComposeColor.White
                    )
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.call),
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
                            .height(20.dp),
                        tint = ComposeColor.White
                    )
                    Text(
                        text = stringResource(R.string.Call),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.caption
                    )
                }
                }

            Column(
                modifier = Modifier.clickable {
                    // A plain-text send intent lets any app that accepts shared text receive the
                    // course summary.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                    val courseName = courseViewModel.courses?.courseName
                    val organizationName = courseViewModel.courses?.trainingPartner?.organizationName
                    val courseFee = courseViewModel.courses?.courseFee
                    val courseLocation = courseViewModel.courses?.location?.masterName
                    val deepLink = courseViewModel.courses?.deepLink
                    val courseId = courseViewModel.courses?.id
                    // Missing fields print as "null" in the message. The apply line appends
                    // "?courseId=" and the id directly to the deep link, so deep link D and id X
                    // give "D?courseId=X".
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Training on Acme App\r\nCourse Details:\n\nCourse Name \n$courseName \n  \nCourse Training Partner\n$organizationName \n\nCourse Fee \n$courseFee \n \nCourse Location  \n$courseLocation\n\nApply Here \n$deepLink?courseId=$courseId"
                    )
                    // The chooser makes the system ask for a target app every time instead of
                    // using a saved default.
                    val chooser = Intent.createChooser(intent, "Acme Jobs App")
                    ContextCompat.startActivity(context, chooser, null)
                },
                horizontalAlignment = Alignment.Start
            ) {


                Icon(
                    imageVector = Icons.Filled.Share,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 6.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
                        .height(21.dp),
                    tint =  ComposeColor(android.graphics.Color.parseColor("#2aa63d"))
                )


                        Text(
                            text = stringResource(id = R.string.WhatsAppShare),
                    modifier = Modifier
                        .padding(start = 2.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .height(20.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.caption
                        )
                            }

            }
          }

}
}
}

// Opens the link in a browser, adding "http://" when it has no scheme
internal fun openExternalWeb(context: Context, link: String) {
    val uri = Uri.parse(
        if (link.startsWith("http://") || link.startsWith("https://")) link else "http://$link"
    )

    // ACTION_VIEW with an http or https URI is handled by whichever browser the system resolves.
    // The intent is started from the caller's context without extra flags.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    context.startActivity(intent)
}
