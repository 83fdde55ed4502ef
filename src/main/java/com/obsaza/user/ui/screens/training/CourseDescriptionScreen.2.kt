package com.obsaza.user.ui.screens.training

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

// Course detail card with its logo, title, facts and optional video.
@Composable
fun courseDetail(
    courseViewModel: CourseViewModel,
    jobId: UUID  // Pass jobId as a parameter
) {
    // This removes any run of text from '<' to the next '>'. For example, "<p>Learn
    // <b>welding</b></p>" becomes "Learn welding". Entities such as "&amp;" are left as they are.
    val regex = "\\<(/?[^\\>]+)\\>".toRegex()  //function for convert html to string
    // Locale.ENGLISH makes day and month abbreviations like "Mon" and "Jan" parse the same way
    // whatever the device language is.
    val dataFormat = SimpleDateFormat("EE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("dd-MM-yyyy")

    // This context builds the player and is the key that decides when the player is rebuilt.
    val context = LocalContext.current

    // The text must match the Date.toString layout above. A null course or createdAt becomes the
    // text "null", which does not match, so SimpleDateFormat.parse throws ParseException.
    val strToDate = dataFormat.parse(courseViewModel.courses?.createdAt.toString())
    val video_url = courseViewModel.courses?.videoCourseVirtualPath

    Card(
        modifier = Modifier
            .padding(start = 5.dp, top = 60.dp, end = 5.dp, bottom = 50.dp)
            .fillMaxWidth()
            .fillMaxHeight(),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        // The scroll state covers the whole card, video included, so long descriptions push the
        // player further down instead of shrinking it.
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

                    // This shadows the outer context with the same value and is used only for the
                    // logo request.
                    val context = LocalContext.current

                    // Course logo, falling back to the training partner's logo
                    var logoPath: String? = (courseViewModel.courses?.logoVirtualPath.takeIf { !it.isNullOrEmpty() })
                        ?.toString()

                    // logoPath is also null when the course logo is an empty string, because
                    // takeIf turned it into null. Either case falls back to the partner logo.
                    if (logoPath == null) {

                        // The partner logo may be null too. The placeholder drawable covers the
                        // time before any image arrives.
                        logoPath = courseViewModel.courses?.trainingPartner?.logoVirtualPath
                    }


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
                // The fixed 210dp width makes long course names wrap onto more lines rather than
                // widening the row.
                Row(verticalAlignment = Alignment.Top) {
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
                    // Uses the course's own organisation name unless it is null or empty, then the
                    // partner's name. If both are missing, toString shows the text "null".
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
                    // String concatenation with a null master name prints "null", so a missing
                    // duration reads "… : null". The same applies to the fee, location, type,
                    // seats and education rows below.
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
                    // Tags are stripped from the description but line breaks are not added back.
                    // "<li>A</li><li>B</li>" therefore shows as "AB".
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


                // This uses the same blank check as the video section below, so the caption
                // appears only when a player is also shown.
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

                // A null, empty or whitespace-only path skips creating the player entirely, so no
                // ExoPlayer is built or released.
                if (!video_url.isNullOrBlank()) {
                    // Keyed only on context, so the player and its media item are built once. A
                    // later change to video_url does not reload the video while the same context
                    // is in use.
                    val exoPlayer = remember(context) {
                        ExoPlayer.Builder(context)
                            .build()
                            .also { exoPlayer ->
                                // Create a MediaItem with the provided video URL
                                val mediaItem = MediaItem.fromUri(video_url.toString())
                                // The media item is set before prepare() so that prepare has a
                                // source to load. Reversing the two leaves the player with nothing
                                // to buffer.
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
                        // The factory runs once to create the view and attach the remembered
                        // player. Recompositions reuse that PlayerView instead of building a new
                        // one.
                        AndroidView(
                            factory = { context ->
                                PlayerView(context).apply {
                                    player = exoPlayer
                                    // playWhenReady is false, so these on-screen controls are the
                                    // only way shown here to start playback.
                                    useController = true
                                }
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // Dispose the player when the composable is disposed
                    DisposableEffect(Unit) {
                        onDispose {
                            // This runs only when the composable leaves the composition, because
                            // the effect key is Unit. It frees the player remembered above,
                            // including its decoders and network buffers.
                            exoPlayer.release()
                        }
                    }
                }
            }
        }
    }
}
