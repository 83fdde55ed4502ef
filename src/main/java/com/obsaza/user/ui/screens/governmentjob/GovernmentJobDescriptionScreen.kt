/*
 * Shows the details of the job held in GovernmentJobViewModel.governmentJobs, with a bottom bar
 * for applying to it and sharing it. GovernmentJobDescriptionScreen logs a screen view once. Only
 * when the job and its id are present does it emit the scrolling detail card from jobDetail and
 * then the action bar from governmentJobsApplyButton, one after the other, into the caller's
 * layout. Every value is read again from the view model on each composition, so nothing here keeps
 * its own copy of the job. Tapping the apply button opens the job's third-party link in a browser
 * and then records an application through submitGovernmentJobApplication, which pairs the stored
 * candidate id with the job id.
 */
package com.obsaza.user.ui.screens.governmentjob

import com.obsaza.user.data.model.job.JobApplication
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import java.util.UUID
import kotlinx.coroutines.coroutineScope
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.PendingActions
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.filled.TwoWheeler
import androidx.compose.material.icons.filled.Work
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Records that the candidate applied to the job with the given id. The JobApplication is built
 * positionally from three values: the candidate id read from DataStoreViewModel, the job id and
 * the flag "Y". It is then handed to the view model. coroutineScope makes this function return
 * only after everything started in its block has finished, including any children launched there.
 * An exception thrown inside it propagates to the caller.
 */
suspend fun submitGovernmentJobApplication(
    governmentJobViewModel: GovernmentJobViewModel,
    dataStoreViewModel: DataStoreViewModel,
    id: UUID
) {
    coroutineScope {
        governmentJobViewModel.createGovernmentJobApplication(
            JobApplication(
                dataStoreViewModel.getCandidateId(),
                id,
                "Y"
            )
        )
    }
}


/**
 * Entry composable for the job detail screen. It takes a view model that already holds the
 * selected job and draws nothing when that job is missing.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun GovernmentJobDescriptionScreen(governmentJobViewModel: GovernmentJobViewModel){
    val context = LocalContext.current
    // Keyed on Unit, so the event is logged once when the screen enters composition and not on
    // recomposition. Leaving the screen and coming back logs it again.
    LaunchedEffect(key1 = Unit) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "govt_job_description_screen")
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
    val data = governmentJobViewModel.governmentJobs

    // Nothing is drawn while the job or its id is null. jobDetail and the button bar read the rest
    // of their data from the view model themselves rather than from data.
    data?.id?.let {
        jobDetail(governmentJobViewModel, it)
        // The id and the link are read again from the view model rather than taken from it. A null
        // link leaves the apply button without effect, because its click handler checks for null.
        governmentJobsApplyButton(id = governmentJobViewModel.governmentJobs?.id, jobThirdPartyLink = governmentJobViewModel.governmentJobs?.jobThirdpartyApplyLink, governmentJobViewModel)
    }
}


/**
 * Lays out the job as a card: an optional logo, the company name, one icon-and-label row per
 * field, and finally the description. All of it sits inside a vertically scrolling column, so long
 * text stays reachable within the card's bounded height.
 */
@Composable
fun jobDetail(governmentJobViewModel: GovernmentJobViewModel,jobId: UUID){
    // Matches one tag such as <br/> or </p> and captures what lies between the angle brackets. It
    // is only passed on to htmlToText.
    val regex = Regex("\\<(/?[^\\>]+)\\>")
    @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat("EE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
    // fillMaxHeight with 60dp top and 50dp bottom padding gives the card a bounded height, which
    // the scrolling column inside it needs.
    Card(
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
        modifier = Modifier
            .padding(top=60.dp, bottom = 50.dp, start = 5.dp, end = 5.dp)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Padding is applied before verticalScroll, so the 40dp at the bottom is space below the
        // scrolling viewport and not part of the scrolled content.
        Column(modifier = Modifier
            .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 40.dp)
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),) {
        Column(
            modifier = Modifier
                .padding(start=20.dp, end=20.dp, top= 0.dp, bottom=20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The default avatar is not shown as a company logo
            if (governmentJobViewModel.governmentJobs?.logoVirtualPath != "https://media.example/image/default-avatar.png") {
                // Any value other than that exact path passes the check, including a null path, so
                // the logo row is still composed when no path is set.
                Row(modifier = Modifier.padding(start = 10.dp, top = 15.dp, end = 0.dp, bottom = 0.dp)) {
                    // Coil loads the image in the background and draws the placeholder drawable
                    // until the image arrives. Scale.FILL sizes the decoded image to cover the
                    // 80dp target rather than fit inside it.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context = LocalContext.current)
                            .data(data = governmentJobViewModel.governmentJobs?.logoVirtualPath)
                            .scale(Scale.FILL)
                            .placeholder(coil.base.R.drawable.notification_action_background)
                            .build()
                    )
                    // The job title doubles as the accessibility description for the logo.
                    Image(
                        painter = painter,
                        contentDescription = governmentJobViewModel.governmentJobs?.jobTitle,
                        modifier = Modifier.size(80.dp)
                    )
                }
            }
            // toString() on a null companyName yields the text "null", so a missing name shows as
            // that word rather than staying blank.
            val companyName: String =
                governmentJobViewModel.governmentJobs?.companyName.toString()
            Text(
                text = companyName,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=20.dp, bottom=0.dp),
                color = Color(android.graphics.Color.parseColor("#38A78A")),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle1

            )
            // Every field row follows the same pattern: a gray 20dp icon, then a label from string
            // resources with " : " and the value appended. The var is a fresh local on each
            // recomposition, so += never stacks suffixes. A null value is interpolated as the text
            // "null". For example, if the label reads "Openings" and there are 3 openings, the row
            // shows "Openings : 3".
            Row (){
                Icon(
                    imageVector = Icons.Filled.Engineering,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                    tint = Color.Gray
                )
            var openningNo = stringResource(R.string.openingNo)
                openningNo += " : ${governmentJobViewModel.governmentJobs?.numberOfOpenings}"
            Text(
                text = openningNo,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
            }
            Row (){
                Icon(
                    imageVector = Icons.Filled.Work,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                    tint = Color.Gray
                )
            var jobTitle = stringResource(R.string.JobTitle)
                jobTitle += " : ${governmentJobViewModel.governmentJobs?.jobTitle}"
            Text(
                text = jobTitle,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
            // Trade is the only field row whose icon and text use the green #38A78A, the same
            // color as the company name, instead of gray and the default text color.
            Row () {
                Icon(
                    imageVector = Icons.Filled.Construction,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                    tint = Color(android.graphics.Color.parseColor("#38A78A")),
                )
            var trade = stringResource(R.string.JOBTrade)
                trade += " : ${governmentJobViewModel.governmentJobs?.trade?.masterName}"
            Text(
                text = trade,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                color = Color(android.graphics.Color.parseColor("#38A78A")),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
            Row(){
                Icon(
                    imageVector = Icons.Filled.AddLocation,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                tint = Color.Gray
            )
            var location = stringResource(R.string.Location)
                location += " : ${governmentJobViewModel.governmentJobs?.location?.masterName}"
            Text(
                text = location,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
            Row(){
                Icon(
                    imageVector = Icons.Filled.Accessibility,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                tint = Color.Gray
            )
            var experience = stringResource(R.string.Experience)
                experience += " : ${governmentJobViewModel.governmentJobs?.experience?.masterName}"
            Text(
                text = experience,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
            Row(){
                Icon(
                    imageVector = Icons.Filled.School,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                tint = Color.Gray
            )
            var education = stringResource(R.string.Education)
                education += " : ${governmentJobViewModel.governmentJobs?.education?.masterName}"
            Text(
                text = education,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
            Row(){
                Icon(
                    imageVector = Icons.Filled.AccountBalanceWallet,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                    tint = Color.Gray
            )
                var salary = stringResource(R.string.Salary)
                salary += " : ${governmentJobViewModel.governmentJobs?.salary?.masterName}"
                Text(
                text = salary,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
            Row(){
                Icon(
                    imageVector = Icons.Filled.PendingActions,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                    tint = Color.Gray
            )
                var typeOfWork = stringResource(R.string.TypeOfWork)
                typeOfWork += " : ${governmentJobViewModel.governmentJobs?.typeOfWork?.masterName}"
                Text(
                text = typeOfWork,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
            Row(){
                Icon(
                    imageVector = Icons.Filled.TwoWheeler,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                    tint = Color.Gray
            )
                // bikeAndDl is interpolated directly rather than through a masterName, so the row
                // shows the value's own string form.
                var bikeAndDrivingLicense = stringResource(R.string.BikeAndDL)
                bikeAndDrivingLicense += " : ${governmentJobViewModel.governmentJobs?.bikeAndDl}"
                Text(
                text = bikeAndDrivingLicense,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
            Row(){
                Icon(
                    imageVector = Icons.Filled.Today,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(start = 0.dp, end = 6.dp, top = 15.dp, bottom = 0.dp)
                        .height(20.dp),
                    tint = Color.Gray
            )
                var jobDesc = stringResource(R.string.JobDesc)
                // A null description becomes a single space before parsing. The string template
                // calls toString() on the returned Spanned, so styling is dropped and only the
                // characters reach the Text. For example, "<b>Pay</b> weekly" shows as "Pay
                // weekly" in normal weight.
                jobDesc += " : ${htmlToText(governmentJobViewModel.governmentJobs?.jobDescription?:" ",regex)}"
                Text(
                text = jobDesc,
                modifier = Modifier.padding(start=0.dp, end=0.dp, top=15.dp, bottom=0.dp),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.subtitle2
            )
        }
        }
        }
    }
}

@Composable
fun  htmlToText(html: String, regex:Regex): Spanned {
    // Two <br/> tags in a row, with any whitespace around them, become one. Then one <br/> at the
    // very start and one </br> at the very end are removed, and &nbsp; becomes a plain space. For
    // example, "<br/>A <br/> <br/>B" becomes "<br/>A<br/>B" and then "A<br/>B". Collapsing runs
    // first means a leading "<br/><br/>" is reduced to one tag, which the anchored pattern then
    // strips. The regex argument plays no part in this result.
    return Html.fromHtml(
        html.replace(
            "\\s*<br/>\\s*<br/>\\s*".toRegex(), "<br/>"
        ).replace("(^<br/>)|(</br>$)".toRegex(), "").replace("&nbsp;", " "),
        Html.FROM_HTML_MODE_LEGACY
    )
}

/**
 * Draws the bottom action bar: an apply button that opens the job's external link and records the
 * application, and a share control. When no DataStoreViewModel is passed, hiltViewModel() supplies
 * one scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun governmentJobsApplyButton(id:UUID?,jobThirdPartyLink: String?,governmentJobViewModel: GovernmentJobViewModel,
                              dataStoreViewModel: DataStoreViewModel = hiltViewModel()) {
    val clicked = remember { mutableStateOf(true) }
    val context = LocalContext.current
    // This scope is cancelled when the bar leaves composition, and any submission still running at
    // that moment is cancelled with it.
    val composableScope = rememberCoroutineScope()
    // The Box takes all the space left inside its padding, and the bar is aligned to the Box's
    // bottom. The bar therefore sits at the bottom of that area on a white background.
    Box(
        modifier = Modifier
            .padding(
                start = 5.dp,
                end = 5.dp,
                top = 56.dp,
                bottom = 50.dp
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth()
                .background(color = Color(android.graphics.Color.parseColor("#FFFFFF")))
                .padding(
                    start = 16.dp,
                    end = 10.dp,
                    top = 10.dp,
                    bottom = 16.dp

                ),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            Row(
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the button take all the width the share control leaves free.
                // Once a weighted child is present there is no leftover space, so SpaceEvenly has
                // nothing to distribute.
                Row(
                    modifier = Modifier
                        .padding(
                            top = 8.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top

                ) {
                    // Does nothing when the job has no third-party link. Otherwise it opens the
                    // browser first and submits the application right after. The submission
                    // happens whether or not a browser actually opened, because openExternalWeb
                    // swallows its failures.
                    Button(
                        shape = RoundedCornerShape(20),

                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#38A78A")),
                            contentColor = Color.White
                        ),
                        onClick = {
                            if (jobThirdPartyLink != null) {
                                openExternalWeb(
                                    context = context,
                                    webUrl = jobThirdPartyLink
                                )
                                // Submission runs in a coroutine so the click handler returns at
                                // once. It requires the id passed to this composable to be
                                // non-null at click time.
                                composableScope.launch {
                                    submitGovernmentJobApplication(
                                        governmentJobViewModel, dataStoreViewModel, id!!
                                    )
                                }
                            }

                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(45.dp)
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 10.dp,
                                bottom = 0.dp
                            ),
                        content = viewJobButtonContent
                    )

                    // The whole icon-and-text column is the share target. Tapping it sends a
                    // plain-text summary of the job to an app the user picks.
                    Column(
                        modifier = Modifier
                            .clickable {

                    val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
                            // Null fields print as "null". The last line is the job's deepLink
                            // with the id appended as a query parameter, giving
                            // "<deepLink>?jobId=<id>".
                            val body = "Job on WorkHub App\r\n" +
                                    "Job Details:\n\n" +
                                    "Job Title \n" + governmentJobViewModel.governmentJobs?.jobTitle + " \n" +
                                    "  \n" +
                                    "Company Name \n" + governmentJobViewModel.governmentJobs?.companyName + " \n" +
                                    "\n" +
                                    "Trade \n" + governmentJobViewModel.governmentJobs?.trade?.masterName + " \n" +
                                    "\n" +
                                    "Salary/Income  \n" + governmentJobViewModel.governmentJobs?.salary?.masterName + " \n" +
                                    " \n" +
                                    "Job Location  \n" + governmentJobViewModel.governmentJobs?.location?.masterName + "\n" +
                                    "\n" +
                                    "Apply Here \n" +
                                    "${governmentJobViewModel.governmentJobs?.deepLink}?jobId=${governmentJobViewModel.governmentJobs?.id}"

                            shareIntent.putExtra(Intent.EXTRA_TEXT, body)
                            // createChooser shows the app picker every time, even when the user
                            // has set a default app for sharing text.
                            val chooserIntent = Intent.createChooser(shareIntent, "WorkHub Jobs App")
                            // Starts the chooser from the composition's context. The null argument
                            // means no launch options are passed.
                            ContextCompat.startActivity(context, chooserIntent, null)
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Share,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 10.dp, end = 0.dp, top = 5.dp, bottom = 0.dp)
                                .height(21.dp),
                            tint = Color(android.graphics.Color.parseColor("#2aa63d"))
                        )
                        Text(
                            text = "Share",
                            modifier = Modifier
                                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                                .height(20.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Opens webUrl in an app that handles ACTION_VIEW for it, and does nothing when no such app is
 * found.
 */
@Suppress("DEPRECATION")
private fun openExternalWeb(context: Context, webUrl: String) {
    var webpage = Uri.parse(webUrl)
    if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) webpage = Uri.parse("http://$webUrl")
    try {
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // resolveActivity returns null when no installed app can view the URI, and in that case
        // the intent is not started. The catch ends any ActivityNotFoundException silently, so in
        // neither case is the user told that nothing opened.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }catch (activityNotFoundException: ActivityNotFoundException){

    }

}
