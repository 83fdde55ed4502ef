/*
 * Builds the home tab from view-model calls and screen-local holders made with remember, which
 * last while the screen stays in composition. A LaunchedEffect keyed on the candidate id asks for
 * in-app review info and, for a known candidate, for the rating status; the status callback hands
 * off to a timer helper. Category buttons write the chosen job type to preferences and wait on the
 * preferences flow before navigating. The rating dialog and the notification popup are composed
 * after the main column and appear only while their flags are set.
 */
package com.obsaza.user.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavHostController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import kotlin.jvm.internal.Ref
import androidx.datastore.preferences.core.stringPreferencesKey
import com.obsaza.user.data.repository.datastore.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Home: job search, the way into each job list, the app-rating prompt and the notification popup.
@Composable
fun HomeJobScreen(
    navController: NavHostController,
    jobViewModel: JobViewModel,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel,
    profileViewModel: ProfileViewModel,
    viewModel: AuthViewModel
) {
    val context = LocalContext.current
    val composableScope = rememberCoroutineScope()
    // Read on every composition; null means no candidate, which skips the rating status request
    // and the rating dialog.
    val candidateId = dataStoreViewModel.getCandidateId()
    val dialogOpen = remember { mutableStateOf(false) }
    // Passed to the timer helper; while it is true, a rerun of the effect does not ask for the
    // status again.
    val dialogTimerStarted = remember { mutableStateOf(false) }
    val selectedStars = remember { mutableStateOf(0) }
    // While false, the comment field is shown; the star handler is what changes it.
    val showDialog = remember { mutableStateOf(false) }
    val comment = remember { mutableStateOf(TextFieldValue("")) }
    val reportRemarks = remember { mutableStateOf(false) }
    // Checked once, when the screen first enters composition, and changed after that only through
    // this holder.
    val showSettingsPopup = remember { mutableStateOf(!NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    val reviewManager = remember { ReviewManagerFactory.create(context) }
    // A plain holder, not Compose state: setting it does not recompose, and it stays null unless
    // the review-flow request succeeds.
    val reviewInfo = remember { Ref.ObjectRef<ReviewInfo?>() }

    // Asks the server once whether to prompt for a rating; the timer opens the prompt 15 s later.
    LaunchedEffect(candidateId) {
        // Requested each time the effect starts, whether or not there is a candidate.
        reviewManager.requestReviewFlow().addOnCompleteListener { if (it.isSuccessful) reviewInfo.element = it.result }
        if (candidateId != null && !dialogTimerStarted.value) {
            jobViewModel.getAppRatingReviewStatus(candidateId, object : AppReviewStatusCallback {
                override fun onSuccess(appReviewStatus: Boolean) {
                    // The helper's result is invoked at once by the trailing parentheses.
                    HomeJobScreenStartTimer(composableScope, appReviewStatus, dialogOpen, dialogTimerStarted)()
                }

                // A failed status request is ignored, so no prompt opens.
                override fun onError(errorMessage: String) {}
            })
        }
    }

    // Padding comes before background, so the 70 dp bands above and below are not painted grey.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 70.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        JobSearchBar(jobViewModel, navController, candidateId, candidateViewModel)
        Text(
            stringResource(R.string.DiscoverJobs),
            modifier = Modifier.padding(10.dp),
            color = Color(android.graphics.Color.parseColor("#2258d4")),
            fontSize = 21.sp,
            style = MaterialTheme.typography.subtitle2
        )
        // Each button stores the category that the Jobs screen restores, then opens it.
        listOf(
            Triple("Private", R.string.PrivateAllJobs, "#1F7A8C"),
            Triple("WalkIn", R.string.WalkInAllJobs, "#034078"),
            Triple("Govt", R.string.GovtAllJobs, "#38A78A"),
            Triple("All", R.string.AllInJobs, "#3242B7")
        ).forEach { (slider, label, color) ->
            Button(
                onClick = {
                    dataStoreViewModel.storeAllTypeJobSlider(slider)
                    // The Jobs screen reads the stored choice as it opens: open it once the choice is stored.
                    composableScope.launch {
                        // Suspends, with no timeout, until the value under this key equals the
                        // chosen category; the key must match what storeAllTypeJobSlider writes,
                        // or navigation never happens. Pressing the category that is already
                        // stored passes at once.
                        context.dataStore.data.first { it[stringPreferencesKey("all-type-job")] == slider }
                        // The coroutine is tied to this screen, so leaving the screen first
                        // cancels both the wait and the navigation.
                        navController.navigate(NavigationItems.Jobs.route)
                    }
                },
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp).fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor(color)), contentColor = Color.White)
            ) { Text(stringResource(label)) }
        }
    }

    if (dialogOpen.value && candidateId != null) {
        AlertDialog(
            onDismissRequest = { dialogOpen.value = false },
            title = { Text("Rate us") },
            text = {
                Column {
                    Row {
                        (1..5).forEach { star ->
                            IconButton(onClick = { StarSelectionHandler(selectedStars, showDialog)(star) }) {
                                // Stars up to the selection are amber: with 3 selected, stars 1 to
                                // 3 are amber and 4 and 5 are grey; with 0 selected, all are grey.
                                Icon(Icons.Filled.Star, contentDescription = null, tint = if (star <= selectedStars.value) Color(0xFFFFC107) else Color.Gray)
                            }
                        }
                    }
                    // A low rating asks what went wrong; four or five stars go on to the Play review.
                    if (!showDialog.value) {
                        // CommentChangeHandler builds the lambda that writes edits into comment.
                        TextField(value = comment.value, onValueChange = CommentChangeHandler(comment))
                    }
                }
            },
            confirmButton = {
                Button(onClick = ConfirmRatingClick(composableScope, reviewInfo, context, selectedStars, jobViewModel, candidateId, comment, reportRemarks, dialogOpen, reviewManager)) {
                    Text(stringResource(R.string.Submit))
                }
            },
            dismissButton = {
                TextButton(onClick = SubmitRatingClick({
                    // This reset is SubmitRatingClick's first argument, to put the stars back to 0
                    // and clear the comment.
                    selectedStars.value = 0
                    comment.value = TextFieldValue("")
                }, composableScope, dialogOpen, reportRemarks, jobViewModel, candidateId, selectedStars, comment)) { Text("Not now") }
            }
        )
    }

    if (showSettingsPopup.value) {
        // Tapping outside and Cancel use the same action, so both run the same code.
        AlertDialog(
            onDismissRequest = HideSettingsPopupAction(showSettingsPopup),
            text = { Text(stringResource(R.string.NotificationOff)) },
            confirmButton = { Button(onClick = OpenAppSettingsAction(context, showSettingsPopup)) { Text(stringResource(R.string.enable)) } },
            dismissButton = { Button(onClick = HideSettingsPopupAction(showSettingsPopup)) { Text(stringResource(R.string.cancel)) } }
        )
    }
}
