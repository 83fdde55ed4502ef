/*
 * Shows the detail page for the single walk-in job held in WalkInJobViewModel.walkInJobs, together
 * with an apply strip. WalkinJobDescriptionScreen logs a screen-view analytics event once, then
 * draws two parts only when the job has an id: the scrollable detail card (jobDetail) and the
 * apply button (WalkinJobsApplyButton). The card reads each field straight from the view model's
 * current job on every composition, and passes the HTML job description through htmlToText.
 * Tapping apply opens the job's third-party link in an outside app via openExternalWeb, logs a
 * click event, then runs walkinJobsApplyOuter with the job id in a coroutine tied to the
 * composition.
 */
package com.obsaza.user.ui.screens.walkIn

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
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
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.PendingActions
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.filled.TwoWheeler
import androidx.compose.material.icons.filled.Work
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.R
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Entry composable: both view models come from the caller, and a DataStoreViewModel is resolved
 * later inside WalkinJobsApplyButton through Hilt.
 */
@Composable
fun WalkinJobDescriptionScreen(
    walkInJobViewModel: WalkInJobViewModel,jobViewModel: JobViewModel
) {

    val context = LocalContext.current
    // Keyed on Unit, so the analytics event fires once when the screen enters composition, not on
    // each recomposition; it fires again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit){
        val bundle = Bundle()
        bundle.putString("screen_name", "walkIn_job_description_screen")
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
    // Nothing at all is drawn while walkInJobs or its id is null; the id found here is handed to
    // jobDetail as jobId.
    walkInJobViewModel.walkInJobs?.id?.let { it ->

        jobDetail(governmentJobViewModel = walkInJobViewModel, jobId = it)
        // Id and link are read again from the view model here, so they come from the same job as
        // the card; a null link makes the button do nothing when tapped.
        WalkinJobsApplyButton(walkInJobViewModel?.walkInJobs?.id,walkInJobViewModel?.walkInJobs?.jobThirdpartyApplyLink,walkInJobViewModel,jobViewModel)
    }

}

/**
 * Builds the detail card from governmentJobViewModel.walkInJobs. Each row is an icon plus a
 * localized label, " : " and the raw field value. Because values are joined with string
 * concatenation, a missing field shows as the text "null" rather than hiding the row.
 */
@Composable
fun jobDetail(governmentJobViewModel: WalkInJobViewModel, jobId: UUID) {
    // Regex for HTML tags, rebuilt on each recomposition and handed to htmlToText with the
    // description.
    val htmlRegex = "\\<(/?[^\\>]+)\\>".toRegex()
    // The pattern matches the layout produced by java.util.Date.toString(), and Locale.ENGLISH
    // lets English day and month names parse whatever the device locale is.
    val inputFormat = SimpleDateFormat("EE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
    val outputFpormat = SimpleDateFormat("dd-MM-yyyy")
    // createdAt is turned into text first, so a null createdAt becomes "null"; that fails to
    // parse, and the catch turns any ParseException into null instead of crashing the composition.
    val inputDateStr: Date? = try {
        inputFormat.parse(governmentJobViewModel.walkInJobs?.createdAt.toString())
    } catch (e: ParseException) {
        null
    }
    // Top 60dp and bottom 50dp outer padding; the bottom 50dp matches the bottom padding of the
    // Box in WalkinJobsApplyButton.
    Card(modifier = Modifier
        .padding(5.dp, 60.dp, 5.dp, 50.dp)
        .fillMaxWidth()
        .fillMaxHeight(),
                shape = RoundedCornerShape(8.dp), elevation = 4.dp
    ){
        // Only this inner column scrolls; the 40dp bottom padding adds space after the last row
        // inside the scrolled content.
        Column (modifier = Modifier
            .padding(0.dp, 0.dp, 0.dp, 40.dp)
            .fillMaxWidth()

            .verticalScroll(rememberScrollState())){
                Column(
                    modifier = Modifier
                        .padding(20.dp, 0.dp, 20.dp, 20.dp)
                        .fillMaxWidth()
                ) {
                    // The default avatar is not shown as a company logo
                    if(governmentJobViewModel.walkInJobs?.logoVirtualPath !="https://media.example/image/default-avatar.png" && !governmentJobViewModel.walkInJobs?.logoVirtualPath.isNullOrBlank()){
                    Row(modifier = Modifier.padding(10.dp, 15.dp, 0.dp, 0.dp)) {
                            // Coil loads the logo asynchronously and shows the placeholder
                            // drawable until the image arrives; Scale.FILL fills the 80dp square,
                            // and the job title doubles as the accessibility description.
                            Image(painter = rememberAsyncImagePainter(model = ImageRequest.Builder(
                                LocalContext.current).data(
                                governmentJobViewModel.walkInJobs?.logoVirtualPath
                            )
                                .scale(Scale.FILL)
                                .placeholder(coil.base.R.drawable.notification_action_background)
                                .build()),
                                contentDescription = governmentJobViewModel.walkInJobs?.jobTitle,
                                modifier = Modifier.size(80.dp))

                    }
                    }
                    // toString() on a null companyName yields the text "null", so this line always
                    // shows some text.
                    Text(text = governmentJobViewModel.walkInJobs?.companyName.toString(),
                        style = MaterialTheme.typography.subtitle1,
                        modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp),

                        color = Color(android.graphics.Color.parseColor("#034078")),
                        fontWeight = FontWeight.W400)


                    // Every row below uses the same shape: a 20dp gray icon with 15dp top padding
                    // and 6dp end gap, then subtitle2 text with matching top padding so the two
                    // line up.
                    Row() {
                        val noOfOpenings = stringResource(id = R.string.openingNo)
                        Icon(
                            Icons.Filled.Engineering, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        Text(
                            text = noOfOpenings + " : " + governmentJobViewModel.walkInJobs?.numberOfOpenings,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }

                    Row() {
                        val jobTitle = stringResource(id = R.string.JobTitle)
                        Icon(
                            Icons.Filled.Work, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        Text(
                            text = jobTitle + " : " + governmentJobViewModel.walkInJobs?.jobTitle,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }

                    // Trade is the only row drawn in the brand blue, with the icon tint and text
                    // color both set to the same hex value as the company name.
                    Row() {
                        val trade = stringResource(id = R.string.JOBTrade)
                        Icon(
                            Icons.Filled.Construction, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color(android.graphics.Color.parseColor("#034078"))
                        )
                        Text(text = trade + " : " + governmentJobViewModel.walkInJobs?.trade?.masterName,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            color = Color(android.graphics.Color.parseColor("#034078")),
                            fontWeight = FontWeight.W400)
                    }

                    // Location comes from the nested walkInInterviewDescription, so either level
                    // being null prints "null".
                    Row() {
                        val trade = stringResource(id = R.string.Location)
                        Icon(
                            Icons.Filled.AddLocation, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        Text(
                            text = trade + " : " + governmentJobViewModel.walkInJobs?.walkInInterviewDescription?.interviewLocation,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }
                    Row() {
                        val experience = stringResource(id = R.string.Experience)
                        Icon(
                            Icons.Filled.Accessibility, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        Text(
                            text = experience + " : " + governmentJobViewModel.walkInJobs?.experience?.masterName,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }
                    Row() {
                        val education = stringResource(id = R.string.Education)

                        Icon(
                            Icons.Filled.School, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        Text(
                            text = education + " : " + governmentJobViewModel.walkInJobs?.education?.masterName,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }
                    Row() {
                        val salary = stringResource(id = R.string.Salary)

                        Icon(
                            Icons.Filled.AccountBalanceWallet, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        Text(
                            text = salary + " : " + governmentJobViewModel.walkInJobs?.salary?.masterName,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }
                    Row() {
                        val typeOfWork = stringResource(id = R.string.TypeOfWork)

                        Icon(
                            Icons.Filled.PendingActions, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        Text(
                            text = typeOfWork + " : " + governmentJobViewModel.walkInJobs?.typeOfWork?.masterName,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }
                    // bikeAndDl is printed as-is, without a masterName lookup like the other
                    // master-data rows.
                    Row() {
                        val bikeDl = stringResource(id = R.string.BikeAndDL)
                        Icon(
                            Icons.Filled.TwoWheeler, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        Text(
                            text = bikeDl + " : " + governmentJobViewModel.walkInJobs?.bikeAndDl,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 15.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }
                    // Interview date and time rows use a smaller 16dp icon, 14dp top padding and
                    // 13sp text. The 200dp width makes long values wrap rather than run past the
                    // card.
                    Row() {
                        val noOfDate = stringResource(id = R.string.Date)
                        Icon(
                            Icons.Filled.DateRange, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 5.dp, 0.dp)
                                .height(16.dp), tint = Color.Gray
                        )
                        Text(
                            text = noOfDate + " : " + governmentJobViewModel.walkInJobs?.walkInInterviewDescription?.interviewDate,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 14.dp, 0.dp, 0.dp).width(200.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400
                        )
                    }

                    // The extra 10dp bottom padding separates the timing row from the description
                    // row that follows.
                    Row() {
                        val tine = stringResource(id = R.string.InterViewTiming)
                        Icon(
                            Icons.Filled.Timer, "Build", modifier = Modifier
                                .padding(0.dp, 15.dp, 5.dp, 0.dp)
                                .height(16.dp), tint = Color.Gray
                        )
                        Text(
                            text = tine + " : " + governmentJobViewModel.walkInJobs?.walkInInterviewDescription?.interviewTime,
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 14.dp, 0.dp, 10.dp).width(200.dp),
                            fontSize = 13.sp,

                            fontWeight = FontWeight.W400
                        )
                    }

                    // The description row has 10dp top padding instead of 15dp.
                    Row() {
                        val jobDesc = stringResource(id = R.string.JobDesc)
                        Icon(
                            Icons.Filled.Today, "Build", modifier = Modifier
                                .padding(0.dp, 10.dp, 6.dp, 0.dp)
                                .height(20.dp), tint = Color.Gray
                        )
                        // A null description becomes a single space before conversion, so
                        // htmlToText always receives a non-null string.
                        Text(
                            text =
                            jobDesc + " : " + htmlToText(
                                governmentJobViewModel.walkInJobs?.jobDescription
                                    ?: " ", htmlRegex
                            ),
                            style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(0.dp, 10.dp, 0.dp, 0.dp),

                            fontWeight = FontWeight.W400
                        )
                    }

                }
            }
    }


}

/**
 * Cleans the HTML in three passes before parsing. First, each pair of "<br/>" tags with any
 * surrounding whitespace collapses into one, so "a<br/> <br/>b" becomes "a<br/>b". Next, a "<br/>"
 * at the very start and a "</br>" at the very end are removed. Then the result is handed to
 * Html.fromHtml, and the Spanned result is joined into the row's text.
 */
@Composable
fun htmlToText(html: String, regex: Regex): Spanned {
    // Block elements are separated by blank lines in FROM_HTML_MODE_LEGACY. "&nbsp;" is turned
    // into a plain space before parsing. This overload of Html.fromHtml needs API 24.
    return Html.fromHtml(
        html
            .replace("\\s*<br/>\\s*<br/>\\s*".toRegex(), "<br/>")
            .replace("(^<br/>)|(</br>$)".toRegex(), "")
            .replace("&nbsp;", " "),
        Html.FROM_HTML_MODE_LEGACY
    )
}

/**
 * model defaults to a Hilt-provided DataStoreViewModel from the current ViewModelStoreOwner, so
 * callers normally leave it out. It is only passed on to walkinJobsApplyOuter.
 */
@Composable
fun WalkinJobsApplyButton(id:UUID?,jobThirdPartyLink:String?,  governmentJobViewModel: WalkInJobViewModel,jobViewModel: JobViewModel, model:DataStoreViewModel = hiltViewModel()) {
    val state = remember { mutableStateOf(true) }

    val context = LocalContext.current
    // This scope is tied to the composition, so the launched work is cancelled if the button
    // leaves composition before it finishes.
    val coroutineScope = rememberCoroutineScope()
    // fillMaxSize with BottomEnd alignment keeps the white button strip pinned to the bottom of
    // the available area, 50dp above the edge.
    Box(modifier = Modifier
        .padding(5.dp, 56.dp, 5.dp, 50.dp)
        .fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth()
                .background(Color(android.graphics.Color.parseColor("#FFFFFF")))
                .padding(16.dp, 10.dp, 10.dp, 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {

                // The click does its steps in order: open the external link first, then log the
                // analytics event, then start the coroutine. With a null link, none of the three
                // runs.
                Button(
                    onClick = {
                        if (jobThirdPartyLink != null) {
                            openExternalWeb(context, jobThirdPartyLink)
                            val bundle = Bundle()
                            bundle.putString("button_name", "WalkInJob_apply_button")
                            // A null id is logged as the text "null", because toString() is used.
                            bundle.putString("jobId", id.toString())
                            FirebaseAnalytics.getInstance(context).logEvent("button_clicked", bundle)
                            coroutineScope.launch {
                                walkinJobsApplyOuter(jobViewModel, model, id!!)
                            }
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(45.dp)
                        .padding(0.dp, 0.dp, 10.dp, 0.dp),
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#034078")),
                        contentColor = Color.White
                    )

                ) {
                    // The button's label and icon come from WalkinJobDescriptionButtonContent.
                    WalkinJobDescriptionButtonContent()
                }



            }
        }
    }
}


/**
 * Opens a web link in whatever app handles ACTION_VIEW. If no app matches, the call returns
 * without any visible feedback.
 */
fun openExternalWeb(context: Context, jobWeblink: String){
    // This parsed Uri is used only when the link already has an http or https scheme; otherwise
    // the prefixed string is parsed again below.
    val uri = Uri.parse(jobWeblink)

    // Links without a scheme are opened as http
    val fileIntent = if (jobWeblink.startsWith("http://") || jobWeblink.startsWith("https://"))
        Intent(Intent.ACTION_VIEW, uri) else Intent(Intent.ACTION_VIEW, Uri.parse("http://$jobWeblink"))
    // If startActivity still throws ActivityNotFoundException, the exception is swallowed and the
    // tap has no effect.
    try {
        // resolveActivity returns null when no installed activity can take the intent, and
        // startActivity is then skipped.
        if (fileIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(fileIntent)
        }

    } catch (e: ActivityNotFoundException) {
    }

}
