package com.obsaza.user.ui.screens.training

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkAsUnread
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.R
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import java.util.UUID
import kotlinx.coroutines.launch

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
    val showDialog = remember { mutableStateOf(false) }
    val showApplyButtonDialog  = remember { mutableStateOf(false) }
    // The candidate, profile score and course fields are read once per composition, and the click
    // handlers use those captured values.
    val candidateLocal = candidateViewModel.candidateLocalResponse
    val profileScoreDataStore = candidateLocal?.profileScore
    val showIncompleteProfileDialog = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

val context  = LocalContext.current
val downloadLink = courseViewModel.courses?.phoneNoOption

println("${courseViewModel.courses?.coursePostingTypeId} courseViewModel")

    // 6310 is the posting type of third-party courses
    val coursePostingTypeId = courseViewModel.courses?.coursePostingTypeId
    val courseThirdPartyApplyLink = courseViewModel.courses?.courseThirdPartyApplyLink
    // A null id skips the lookup and leaves showApplyNow null. The button then counts the course
    // as not applied, because it tests `!= true`. The id only decides whether the lookup runs; the
    // status itself is read for courses?.id and the stored candidateId.
    val showApplyNow  = if (id != null) {
        courseViewModel.getCourseAppliedStatus(courseViewModel.courses?.id, dataStoreViewModel.candidateId)
    } else {
        null
    }

            // This is shown whenever the profile gate fails. Complete goes to the personal details
            // screen, and Later only closes the prompt.
            if (showIncompleteProfileDialog.value) {
                AlertDialog(
                    onDismissRequest = {
                        showIncompleteProfileDialog.value = false
                    },
                    confirmButton = {
                        Button(onClick = {
                            navController.navigate(Screen.AddPersonalDetailsScreen.route)
                        })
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
                                // When id is null this logs the text "null" as the course id, but
                                // no apply request is sent.
                                bundle.putString("course_id", id.toString())
                                FirebaseAnalytics.getInstance(context).logEvent("button_clicked", bundle)
                                FirebaseAnalytics.getInstance(context).setUserId(candidateLocal.id.toString())
                                // launch does not wait for the request, so the link or the applied
                                // dialog below appears before the server has answered, whatever it
                                // returns.
                                coroutineScope.launch {
                                    id?.let {
                                        courseViewModel.getCoursesAppliedRequest(getCoursesAppliedBody = GetCoursesAppliedBody(
                                            courseId = it,
                                            candidateId = dataStoreViewModel.candidateId,
                                        )
                                        )
                                    }
                                }

                                // Courses with a third-party link open it in a browser. Only
                                // courses without one get the in-app "applied" confirmation.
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



            // OK clears this dialog and the confirm dialog together, so the user does not fall
            // back into the apply prompt.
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

    // The Column is aligned to BottomEnd inside a full-size Box, so the buttons sit at the bottom
    // of the screen above the 50dp bottom padding.
    Box(
        modifier = Modifier
            .padding(start = 5.dp, top = 56.dp, end = 5.dp, bottom = 50.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth()
                .background(ComposeColor(Color.parseColor("#FFFFFF")))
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
                Button(
                    onClick = {
                        if (coursePostingTypeId != 6310) {
                            showApplyButtonDialog.value = true
                        }
                        else {
                            // This is the same gate as in the confirm dialog: a profile score of
                            // at least 20 and a known name. A null score or a null candidate fails
                            // the gate and opens the incomplete-profile prompt instead.
                            if (profileScoreDataStore != null && profileScoreDataStore >= 20 && candidateLocal?.name != null) {
                                val bundle = Bundle()
                                bundle.putString("button_name", "course_apply_button")
                                bundle.putString("course_id", id.toString())
                                FirebaseAnalytics.getInstance(context).logEvent("button_clicked", bundle)
                                FirebaseAnalytics.getInstance(context).setUserId(candidateLocal.id.toString())
                                coroutineScope.launch {
                                    id?.let {
                                        courseViewModel.getCoursesAppliedRequest(
                                            getCoursesAppliedBody = GetCoursesAppliedBody(
                                                courseId = it,
                                                candidateId = dataStoreViewModel.candidateId,
                                            )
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
                         // Type 6310 is never disabled, even after applying. Other types are
                         // disabled only when the applied status is exactly true.
                         coursePostingTypeId == 6310 -> true
                         else -> showApplyNow != true
                    },
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor =  ComposeColor(Color.parseColor("#2970FF")),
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
                             // The 6310 branch comes first, so third-party courses always read
                             // "View course" whatever their applied status. Reordering these
                             // branches would change the label for them.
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

                // The call button appears only when phoneNoOption is exactly "Yes". The match is
                // case-sensitive and any other value, or null, hides it.
                if (downloadLink == "Yes") {
                    Button(
                    onClick = {
                        val sendIntent = Intent(Intent.ACTION_DIAL).apply {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user, so no call permission is needed.
                            data = Uri.parse("tel:${courseViewModel.courses?.trainingPartnerPhoneNo}")
                        }
                        context.startActivity(sendIntent)
                        coroutineScope.launch {
                            // Tapping call also records the candidate as applied for this course,
                            // the same way the apply button does.
                            id?.let {
                                courseViewModel.getCoursesAppliedRequest(
                                    getCoursesAppliedBody = GetCoursesAppliedBody(
                                        courseId = it,
                                        candidateId = dataStoreViewModel.candidateId,
                                    )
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
                        backgroundColor =  ComposeColor(Color.parseColor("#2aa63d")),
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
                        text = stringResource(R.string.call),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.caption
                    )
                }
                }

            Column(
                modifier = Modifier.clickable {
                    // The text is shared with any app that accepts plain text, not only WhatsApp,
                    // despite the label.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                    val courseName = courseViewModel.courses?.courseName
                    val organizationName = courseViewModel.courses?.trainingPartner?.organizationName
                    val courseFee = courseViewModel.courses?.courseFee
                    val courseLocation = courseViewModel.courses?.location?.masterName
                    val deepLink = courseViewModel.courses?.deepLink
                    val courseId = courseViewModel.courses?.id
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Training on Acme App\r\nCourse Details:\n\nCourse Name \n$courseName \n  \nCourse Training Partner\n$organizationName \n\nCourse Fee \n$courseFee \n \nCourse Location  \n$courseLocation\n\nApply Here \n$deepLink?courseId=$courseId"
                    )
                    // A chooser is used so the user picks the target app each time instead of
                    // falling back to a stored default.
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
                    tint =  ComposeColor(Color.parseColor("#2aa63d"))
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
private fun openExternalWeb(context: Context, link: String) {
    val uri = Uri.parse(
        if (link.startsWith("http://") || link.startsWith("https://")) link else "http://$link"
    )

    val intent = Intent(Intent.ACTION_VIEW, uri)
    context.startActivity(intent)
}
