/*
 * Shows the candidate's applied jobs as a paged list. appliedJobs reads the candidate id from
 * DataStoreViewModel and writes it into JobViewModel before it reads appliedJobPagingList. It then
 * passes that flow to AppliedJobCategory, which collects it, hands each loaded job to
 * AppliedJobListItem and adds one loading or error row chosen from the paging load state.
 * AppliedJobItem separately lays out a single job card with a details button, text fields, a
 * reformatted applied date and a status card.
 */
package com.obsaza.user.ui.screens.profile

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.obsaza.user.ui.state.LoadingItem
import com.obsaza.user.ui.state.LoadingView
import com.obsaza.user.ui.state.items
import com.obsaza.user.R
import com.obsaza.user.data.model.job.AppliedJob
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * When no DataStoreViewModel is passed, hiltViewModel() supplies one scoped to the current view
 * model store owner. Each recomposition reads the candidate id again and writes it back into the
 * shared jobViewModel.
 */
@Composable
fun appliedJobs(
    navController: NavHostController, jobViewModel: JobViewModel,
    profileViewModel: ProfileViewModel, candidateViewModel:CandidateViewModel, model: DataStoreViewModel = hiltViewModel()
) {
    val candiId = model.getCandidateId()
    // This assignment comes before appliedJobPagingList is read below, so the view model holds the
    // current id by the time the list is handed on.
    jobViewModel.candidateId = candiId

    // The 70dp vertical padding is applied to both the top and the bottom, and the background
    // color matches the list and the item cards.
    Column(
        modifier = Modifier
            .padding(vertical = 70.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        AppliedJobCategory(
            jobViewModel.appliedJobPagingList,
            navController,
            jobViewModel
        )
    }
}

/**
 * Because job defaults to null, a card can be drawn with no data. Every text field then shows the
 * literal text "null", and the applied date is left blank.
 */
@Composable
fun AppliedJobItem(job: AppliedJob? = null,
                   navController: NavController, jobViewModel: JobViewModel
) {
    val cm = LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {

        // The English locale lets day and month names parse the same way whatever the device
        // language is.
        val formatter: SimpleDateFormat = SimpleDateFormat("EE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
        // Only the date part is kept, as two-digit day, two-digit month and four-digit year joined
        // by dashes, in the default locale.
        val dateInString= SimpleDateFormat("dd-MM-yyyy")
        // Parses the text form of appliedDate, so it must look like Date.toString() output: day
        // name, month name, day, time, zone, year. Text that does not match, including the "null"
        // text from a null job, leaves appliedDate null.
        val appliedDate: Date? = try {
            formatter.parse(job?.appliedDate.toString())
        } catch (e: ParseException) {
            null
        }
        Card(
            content = {
                Column {
                    // A Card lays its children out in the same box, so this Column and the text
                    // Column below overlap. The large top and start padding is what puts the
                    // button below and to the right of the text.
                    Row (modifier = Modifier.padding(top = 135.dp, bottom = 10.dp, end = 10.dp, start = 230.dp)){
                        // AppliedJobDetailAction is called during composition, and the function it
                        // returns becomes the click handler.
                        Button(
                            onClick = AppliedJobDetailAction(jobViewModel, job, navController),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(android.graphics.Color.parseColor("#2970FF")),
                                contentColor = Color.White
                            )
                        ) {
                            ViewDetailsLabel()
                        }
                    }
                }
                Column(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top=15.dp, bottom = 10.dp, end = 10.dp)) {
                    // Calling toString on a nullable field turns a missing value into the text
                    // "null" instead of an empty string. The same holds for company, location and
                    // salary below.
                    Row {
                        Text(
                            text = job?.jobTitle.toString(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp, bottom = 0.dp, end = 0.dp)
                                .width(280.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    Row {
                        Text(
                            text = job?.companyName.toString(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp, bottom = 0.dp, end = 0.dp)
                                .width(280.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    Row {
                        Text(
                            text = job?.location.toString(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp, bottom = 0.dp, end = 0.dp)
                                .width(210.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    Row {
                        Text(
                            text = job?.salary.toString(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp, bottom = 0.dp, end = 0.dp)
                                .width(210.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    Row {
                        // When appliedDate could not be parsed, the label still shows with its
                        // separator and nothing after it.
                        Text(
                            text = stringResource(id = R.string.AppliedOn) + " : " + (appliedDate?.let { dateInString.format(it) } ?: ""),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp, bottom = 0.dp, end = 0.dp)
                                .width(210.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    // The status card has a fixed size of 175 by 30 dp. It receives the possibly
                    // null job, and AppliedJobStatusRow decides what it shows.
                    Card(
                        shape = RoundedCornerShape(6.dp),
                        elevation = 6.dp,
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 10.dp, end = 10.dp, start = 0.dp)
                            .width(175.dp)
                            .height(30.dp),
                        content = {
                            AppliedJobStatusRow(job)
                        }
                    )
                }
            },
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 8.dp).fillMaxWidth(),
            elevation = 6.dp
        )
    }
}

/**
 * Unlike AppliedJobItem, this list draws each row through AppliedJobListItem and passes it the
 * connectivity manager and context taken from the composition.
 */
@Composable
fun AppliedJobCategory(
    jobList: Flow<PagingData<AppliedJob>>, navController: NavController,
    jobViewModel: JobViewModel
) {
    val context = LocalContext.current
    val cm = LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val state = remember { mutableStateOf(0) }
    // The flow is collected for as long as this composable stays in composition, and the item
    // count and load states update as pages arrive.
    val activityItems: LazyPagingItems<AppliedJob> = jobList.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        // A null item, which paging yields for placeholders, is skipped.
        items(activityItems) { job ->
            if (job != null) AppliedJobListItem(job, cm, jobViewModel, navController, context)
        }

        activityItems.apply {
            // A when runs only its first matching branch, so at most one extra row is added. If
            // refresh is Loading while append is Error, only LoadingView appears. An error row
            // shows only when neither load is in progress.
            when {
                // A first load or a reload that is still running shows the full loading view. A
                // running load of a later page shows only a small item after the rows already
                // loaded.
                loadState.refresh is LoadState.Loading -> {
                    item {
                        LoadingView()
                    }
                }
                loadState.append is LoadState.Loading -> {
                    item {
                        LoadingItem()
                    }
                }
                loadState.refresh is LoadState.Error -> {
                    // The state is read and cast again because the check in the when branch does
                    // not smart-cast a property read on another object.
                    val e = loadState.refresh as LoadState.Error
                    item {
                       // A failed first load or reload gets the filling error view. A failed
                       // next-page load gets a footer below the existing rows. Both receive the
                       // paging items together with the error.
                       AppliedJobLoadErrorFill(e, activityItems)
                    }
                }
                loadState.append is LoadState.Error -> {
                    val e = loadState.append as LoadState.Error
                    item {
                       AppliedJobLoadErrorFooter(e, activityItems)
                    }
                }
            }
        }
    }
}

/**
 * This is the label shown inside the view-details button, taken from a string resource so it
 * follows the app's language.
 */
@Composable
private fun ViewDetailsLabel() {
    Text(text = stringResource(R.string.ViewDetails))
}
