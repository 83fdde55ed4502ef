/*
 * Shows one job taken from the job view model as a scrolling card of its details, with apply,
 * call-HR and report actions and two rows of recommended jobs. When the screen first shows a job
 * id, it logs an analytics view and asks the view models to load the candidate's local data, both
 * recommendation lists and the report reasons. Those lists are read back from the view model on
 * later compositions. Dialog visibility, the chosen report reason and the typed remark live in
 * remembered state inside the screen, and the button callbacks flip that state to open or close
 * each dialog. The report path runs as a reason picker, then a confirm alert, and
 * reportAlertRequest turns the selected reason and remark into a JobReport for the view model.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Work
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.R
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.data.model.job.JobReport
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.walkIn.htmlToText
import com.obsaza.user.ui.screens.walkIn.openExternalWeb
import java.util.UUID
import kotlinx.coroutines.launch

// Private job detail: apply, ask for an HR call, report the job, and more and similar jobs.
@Composable
fun JobDescriptionScreen(
    jobViewModel: JobViewModel,
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    val context = LocalContext.current
    // With no loaded job, or a job without an id, the screen composes nothing and returns early,
    // so every later line can rely on job and id being non-null.
    val job = jobViewModel.jobs ?: return
    val id = job.id ?: return
    // Read on each composition and may be null; in that case the report confirm alert below shows
    // no OK button.
    val candidateId = dataStoreViewModel.getCandidateId()
    // Looked up on each composition and passed into both recommendation rows.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val scope = rememberCoroutineScope()
    // Each flag drives one dialog below; remember keeps them across recompositions, but they reset
    // when the screen leaves composition.
    val showDialog = remember { mutableStateOf(false) }
    val showHrCalling = remember { mutableStateOf(false) }
    val showIncompleteProfileDialog = remember { mutableStateOf(false) }
    // The report reason picker, separate from showDialog, which holds the apply-success message.
    val openDialog = remember { mutableStateOf(false) }
    val showReportAlert = remember { mutableStateOf(false) }
    val showJobReport = remember { mutableStateOf(false) }
    // Starts at 0. A reason's radio button shows as selected only when its id equals this value,
    // so until the user taps a row, the only marked reason is one whose id is 0, if any.
    val selectedReportId = remember { mutableStateOf(0) }
    // Free-text remark that goes out with the report.
    val text = remember { mutableStateOf("") }
    // Parsed on every composition; it is the same shade as the title colour in moreJobCompany.
    val green = Color(android.graphics.Color.parseColor("#1F7A8C"))

    // Keyed on id, so these loads run when the screen first shows this job and again only if a
    // different id arrives; ordinary recompositions do not repeat them.
    LaunchedEffect(id) {
        FirebaseAnalytics.getInstance(context).logEvent("job_description_screen_view", Bundle().apply { putString("jobId", id.toString()) })
        candidateViewModel.getCandidateEntityLocalData()
        jobViewModel.getMoreJobsRecommendation(id)
        jobViewModel.getSimilarJobsRecommendation(id)
        jobViewModel.getJobReportMaster_2()
    }
    // Read on each composition, as the course screen does; true means this candidate applied.
    val applied = jobViewModel.getAppliedJobStatus(id, candidateId) == true

    // The card and both recommendation rows scroll together as one column; the dialogs are
    // composed outside it.
    Column(modifier = Modifier.padding(top = 60.dp, bottom = 50.dp).verticalScroll(rememberScrollState())) {
        Card(modifier = Modifier.padding(5.dp).fillMaxWidth(), shape = RoundedCornerShape(8.dp), elevation = 4.dp) {
            Column(modifier = Modifier.padding(20.dp)) {
                // The job's own logo is preferred, and the employer's logo is used only when that
                // is null.
                Image(
                    painter = rememberAsyncImagePainter(job.logoVirtualPath ?: job.employer?.logoVirtualPath),
                    contentDescription = job.jobTitle,
                    modifier = Modifier.size(80.dp)
                )
                Text(job.jobTitle.orEmpty(), color = green, fontSize = 18.sp, style = MaterialTheme.typography.subtitle1)
                Text(job.companyName.orEmpty(), color = Color.Gray, style = MaterialTheme.typography.subtitle2)
                // Every row prints its label even when the value is null, leaving the part after
                // the colon empty.
                JobDetailRow(Icons.Filled.Construction, stringResource(R.string.JOBTrade), job.trade?.masterName)
                JobDetailRow(Icons.Filled.AddLocation, stringResource(R.string.Location), job.location?.masterName)
                JobDetailRow(Icons.Filled.Accessibility, stringResource(R.string.Experience), job.experience?.masterName)
                JobDetailRow(Icons.Filled.School, stringResource(R.string.MinimumEducation), job.education?.masterName)
                JobDetailRow(Icons.Filled.AccountBalanceWallet, stringResource(R.string.Salary), job.salary?.masterName)
                JobDetailRow(Icons.Filled.Work, stringResource(R.string.TypeOfWork), job.typeOfWork?.masterName)
                JobDetailRow(Icons.Filled.Timer, stringResource(R.string.JobTiming), job.jobTiming?.masterName)
                JobDetailRow(Icons.Filled.Timer, stringResource(R.string.JobShift), job.jobShift?.masterName)
                JobDetailRow(Icons.Filled.Work, stringResource(R.string.openingNo), job.numberOfOpenings?.toString())
                JobDetailRow(Icons.Filled.Work, stringResource(R.string.BikeAndDL), job.bikeAndDl)
                // Perk names are joined with the default ", " separator, so perks named A and B
                // give "A, B". A null list gives an empty value, and a perk without a name adds an
                // empty entry.
                JobDetailRow(Icons.Filled.Work, stringResource(R.string.Perksbenefits), job.perksbenefits?.joinToString { it.masterName.orEmpty() })
                // The regex matches each span from '<' to the next '>', and htmlToText receives it
                // with the description; a null description is passed as a single space.
                Text(
                    stringResource(R.string.JobDesc) + " : " + htmlToText(job.jobDescription ?: " ", Regex("\\<(/?[^\\>]+)\\>")),
                    modifier = Modifier.padding(top = 15.dp),
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }
        Row(modifier = Modifier.padding(10.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Disabled once applied is true. On click, apply goes ahead only if the cached
            // candidate has a profile score of at least 20 and a name; a missing candidate counts
            // as score 0. For example, score 25 with a name applies, while score 19 or a null name
            // opens the incomplete-profile dialog.
            Button(
                enabled = !applied,
                onClick = {
                    val candidate = candidateViewModel.candidateLocalResponse
                    if ((candidate?.profileScore ?: 0) >= 20 && candidate?.name != null) {
                        // The launched block receives showDialog, the success dialog's flag; the
                        // third-party link, when present, opens straight after the launch without
                        // waiting for the block.
                        scope.launch(block = JobApplyCoroutine(jobViewModel, dataStoreViewModel, id, showDialog))
                        job.jobThirdpartyApplyLink?.let { openExternalWeb(context, it) }
                    } else {
                        showIncompleteProfileDialog.value = true
                    }
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = green, contentColor = Color.White)
            ) {
                // The label follows the same applied flag that sets enabled.
                Text(if (applied) stringResource(R.string.Applied) else stringResource(R.string.ApplyNowBtntext))
            }
            // Exact, case-sensitive match on "Yes"; any other value, or null, hides the call-HR
            // button.
            if (job.phoneNoOption == "Yes") {
                // Both blocks go into the same scope and run independently, so the calling dialog
                // does not wait for the HR apply block to finish.
                Button(
                    onClick = {
                        scope.launch(block = HrJobApplyCoroutine(jobViewModel, dataStoreViewModel, id))
                        scope.launch(block = HrCallingCoroutine(showHrCalling))
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = green, contentColor = Color.White)
                ) { Text(stringResource(R.string.CallHR)) }
            }
        }
        // ShowReportDialog takes openDialog and returns the click handler that goes with it.
        TextButton(onClick = ShowReportDialog(openDialog)) {
            Icon(Icons.Filled.Report, contentDescription = null, tint = green)
            Text(stringResource(R.string.report), color = green)
        }
        // Each section appears only when its list is non-empty, so nothing shows while the loads
        // started above are pending or when they return no jobs.
        if (jobViewModel.moreJobsRecommendationResponse.isNotEmpty()) {
            Text(stringResource(R.string.MoreJobs), modifier = Modifier.padding(start = 10.dp), color = green, fontSize = 18.sp)
            LazyRow(content = JobDetailMoreJobsRow(jobViewModel, connectivityManager, navController, context))
        }
        if (jobViewModel.similarJobsRecommendationResponse.isNotEmpty()) {
            Text(stringResource(R.string.Similarjobs), modifier = Modifier.padding(start = 10.dp), color = green, fontSize = 18.sp)
            LazyRow(content = SimilarJobsList(jobViewModel, connectivityManager, navController, context))
        }
    }

    // Each dialog composes over the screen while its flag is true; outside taps and the OK button
    // clear the same flag.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = DismissShowDialog(showDialog),
            text = { Text(stringResource(R.string.JobApplySuccess)) },
            confirmButton = { Button(onClick = DismissShowDialog(showDialog)) { Text(stringResource(R.string.Ok)) } }
        )
    }
    // The confirm button leaves for the profile through NavigateToProfile; the dismiss button and
    // an outside tap only clear the flag.
    if (showIncompleteProfileDialog.value) {
        AlertDialog(
            onDismissRequest = DismissShowIncompleteProfileDialog(showIncompleteProfileDialog),
            text = { Text(stringResource(R.string.profileWarning)) },
            confirmButton = { Button(onClick = NavigateToProfile(navController)) { Text(stringResource(R.string.completedprofile)) } },
            dismissButton = { Button(onClick = DismissShowIncompleteProfileDialog(showIncompleteProfileDialog)) { Text(stringResource(R.string.cancel)) } }
        )
    }
    // The confirm button clears the flag first and then opens the dialer with the employer number
    // filled in. ACTION_DIAL needs no call permission, and the user still places the call.
    if (showHrCalling.value) {
        AlertDialog(
            onDismissRequest = DismissShowHrCalling(showHrCalling),
            text = { Text(stringResource(R.string.CallingHR)) },
            confirmButton = {
                Button(onClick = {
                    showHrCalling.value = false
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${job.employerPhoneNo}")))
                }) { Text(stringResource(R.string.Call)) }
            },
            dismissButton = { Button(onClick = DismissShowHrCalling(showHrCalling)) { Text(stringResource(R.string.cancel)) } }
        )
    }
    // Reason picker for a report: the radio rows and remark field write into selectedReportId and
    // text, which are kept after the dialog closes.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = closeReportDialog(openDialog),
            title = { Text(stringResource(R.string.reportIssue)) },
            text = {
                Column {
                    // One selectable row per entry in jobReportMaster; tapping the row or its
                    // radio button sets the same id.
                    jobViewModel.jobReportMaster.forEach { reason ->
                        Row(
                            modifier = Modifier.selectable(selected = selectedReportId.value == reason.id, onClick = { selectedReportId.value = reason.id }),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = selectedReportId.value == reason.id, onClick = { selectedReportId.value = reason.id })
                            Text(reason.masterName.orEmpty())
                        }
                    }
                    // The remark is kept in text and is not cleared here when the dialog closes.
                    OutlinedTextField(value = text.value, onValueChange = { text.value = it }, label = { Text(stringResource(R.string.WritIssue)) })
                }
            },
            confirmButton = { ReportOutlinedButton(selectedReportId, showReportAlert, showJobReport) },
            dismissButton = { TextButton(onClick = HideReportDialog(openDialog)) { Text(stringResource(R.string.cancel)) } }
        )
    }
    // Confirm step between the picker and sending; its OK button is composed only when candidateId
    // is non-null, since ReportAlertOk needs a real candidate id.
    if (showReportAlert.value) {
        AlertDialog(
            onDismissRequest = { showReportAlert.value = false },
            text = { Text(stringResource(R.string.ReportJobAlert)) },
            confirmButton = {
                candidateId?.let { ReportAlertOk(scope, openDialog, showReportAlert, jobViewModel, it, id, selectedReportId, text) }
            },
            dismissButton = { ReportAlertCancel(showReportAlert) }
        )
    }
    // Its flag is handed to ReportOutlinedButton together with showReportAlert, and both of its
    // buttons receive the same flag.
    if (showJobReport.value) {
        AlertDialog(
            onDismissRequest = closeJobReport(showJobReport),
            text = { Text(stringResource(R.string.reporterror)) },
            confirmButton = { JobReportOk(showJobReport) },
            dismissButton = { JobReportEmpty(showJobReport) }
        )
    }
}

// One "label : value" line of the job card, with its icon.
@Composable
private fun JobDetailRow(icon: ImageVector, label: String, value: String?) {
    Row(modifier = Modifier.padding(top = 12.dp)) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.padding(end = 6.dp).height(20.dp), tint = Color.Gray)
        // A null value prints as empty, so the label Salary with no salary shows "Salary : ".
        Text(text = "$label : ${value.orEmpty()}", style = MaterialTheme.typography.subtitle2)
    }
}

// Card of a recommended job, shown in the more-jobs and similar-jobs rows.
@Composable
fun moreJobCompany(item: Job) {
    // The fixed 200dp width gives every card in the horizontal rows the same width, whatever the
    // length of its title.
    Card(modifier = Modifier.padding(8.dp).width(200.dp), shape = RoundedCornerShape(8.dp), elevation = 6.dp) {
        Column(modifier = Modifier.padding(10.dp)) {
            Image(
                painter = rememberAsyncImagePainter(item.logoVirtualPath ?: item.employer?.logoVirtualPath),
                contentDescription = item.jobTitle,
                modifier = Modifier.size(40.dp)
            )
            // The same colour the screen uses for the main job title.
            Text(item.jobTitle.orEmpty(), color = Color(android.graphics.Color.parseColor("#1F7A8C")), fontSize = 15.sp, style = MaterialTheme.typography.subtitle2)
            Text(item.companyName.orEmpty(), color = Color.Gray, fontSize = 13.sp, style = MaterialTheme.typography.subtitle2)
            // A job without a location shows an empty line here, not a placeholder.
            Text(item.location?.masterName.orEmpty(), fontSize = 13.sp, style = MaterialTheme.typography.subtitle2)
        }
    }
}

// Sends the chosen report reason and remark for this job.
suspend fun reportAlertRequest(jobViewModel: JobViewModel, candidateId: UUID, jobId: UUID, selectedReportId: MutableState<Int>, text: MutableState<String>) {
    // The state values are read at call time, so the report carries whatever reason was selected
    // and remark typed when this runs.
    jobViewModel.createJobReport(JobReport(candidateId, jobId, selectedReportId.value, text.value))
}
