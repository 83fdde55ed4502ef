/*
 * Builds the app's home navigation graph and handles system back on its top-level screens. On each
 * composition, HomeNavGraph can turn an incoming job id string or deep-link uri into a lookup on
 * one of four view models. The remembered step sets ensure each lookup and each navigation to the
 * matching description screen happens once. It then picks the start destination from the stored
 * root trade and registers every route, passing the same view model instances to all of them so
 * the screens share state. BackPressSample and showExitConfirmationDialog compose each other: back
 * on Home opens the exit dialog, and answering No composes a fresh BackPressSample.
 */
package com.obsaza.user.navigation.graphs

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.auth.AuthViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.career.CareerViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.training.CourseViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import com.obsaza.user.ui.screens.auth.LanguageScreen
import com.obsaza.user.ui.screens.candidate.CandidateMultipleVideoUploadScreen
import com.obsaza.user.ui.screens.candidate.CandidateVideoDescriptionByCandidateIdScreen
import com.obsaza.user.ui.screens.candidate.CandidateVideoDescriptionScreen
import com.obsaza.user.ui.screens.candidate.CandidateVideoProfileScreen
import com.obsaza.user.ui.screens.candidate.CandidateVideoScreen
import com.obsaza.user.ui.screens.candidate.MultipleVideoPreview
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobDescriptionScreen
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobsScreen
import com.obsaza.user.ui.screens.home.JobsSearchScreen
import com.obsaza.user.ui.screens.multilanguage.UpdateLanguageScreen
import com.obsaza.user.ui.screens.profile.ImagePickerScreen
import com.obsaza.user.ui.screens.profile.VideoPreviewScreen
import com.obsaza.user.ui.screens.profile.VideoProfileScreen
import com.obsaza.user.ui.screens.training.CourseDescriptionScreen
import com.obsaza.user.ui.screens.videoplayer.VideoPlayerScreen
import com.obsaza.user.ui.screens.walkIn.WalkInJobsScreen
import com.obsaza.user.ui.screens.walkIn.WalkinJobDescriptionScreen
import java.util.UUID
import kotlinx.coroutines.delay

/**
 * The view models left to their defaults are obtained once here through hiltViewModel() and then
 * handed to every destination. jobId arrives as a string, and uri is a deep link that may be null.
 */
@Composable
fun HomeNavGraph(
    navController: NavHostController,
    candidateViewModel: CandidateViewModel,
    uri: Uri?,
    jobId: String?,
    viewModel: AuthViewModel,
    jobViewModel: JobViewModel = hiltViewModel(),
    governmentJobViewModel: GovernmentJobViewModel = hiltViewModel(),
    courseViewModel: CourseViewModel = hiltViewModel(),
    careerViewModel: CareerViewModel = hiltViewModel(),
    allinJobViewModel: AllinJobViewModel = hiltViewModel(),
    walkInJobViewModel: WalkInJobViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // This compares against the text "null", not a Kotlin null. The block sits in the composable
    // body; the remembered steps keep each lookup and screen from repeating on recomposition.
    val jobIdSteps = remember(jobId) { mutableSetOf<String>() }
    // This set is keyed on the uri, so a new deep link starts empty and repeats its lookup and
    // navigation, while recompositions with the same uri reuse the set.
    val uriSteps = remember(uri) { mutableSetOf<String>() }
    // A Kotlin null also passes this test. UUID.fromString then throws on it, and the empty catch
    // ends the pass.
    if (jobId != "null"){
        println("hiii")
        try {
            // add() returns true only the first time a key is seen for this jobId, so each lookup
            // is issued once. The key is added before UUID.fromString runs, so an id that fails to
            // parse still marks the step done, and the catch skips the rest of that pass.
            if (jobIdSteps.add("job")) jobViewModel.getJobByJobId(UUID.fromString(jobId))
            // Responses are read on every pass. A lookup issued on an earlier pass may have filled
            // them in, and the screen steps below act on the first pass that sees a non-null
            // value.
            val jobResponse = jobViewModel.jobResponse
            if (jobIdSteps.add("govtJob")) governmentJobViewModel.getGovernmentJobById(UUID.fromString(jobId))
            val govtJobResponse = governmentJobViewModel.govtJobResponse
            if (jobIdSteps.add("walkInJob")) walkInJobViewModel.getWalkInJobById(UUID.fromString(jobId))
            val walkInJobResponse = walkInJobViewModel.walkInJobResponse
            // The same id is tried as a job, a government job, a walk-in job and a course. A plain
            // job opens only when its jobPostingTypeId is null, and a government job only when it
            // is set.
            if (jobResponse != null && jobResponse.jobPostingTypeId == null && jobIdSteps.add("jobScreen")) {
                jobResponse.let { jobViewModel.allJob(it) }
                navController.navigate(NavigationItems.JobDescriptionScreen.route)
            }
            if (govtJobResponse!= null && govtJobResponse.jobPostingTypeId != null && jobIdSteps.add("govtJobScreen")){
                govtJobResponse.let { governmentJobViewModel.allGovernmentJob(it) }
                navController.navigate(NavigationItems.GovernmentJobDescriptionScreen.route)
            }
            if (walkInJobResponse!= null && walkInJobResponse.jobPostingTypeId != null ){
                // The walk-in screen opens only when jobPostingTypeId is set and differs from 119.
                // Its step key is added only after both tests pass.
                if (walkInJobResponse.jobPostingTypeId != 119 && jobIdSteps.add("walkInJobScreen")){
                    walkInJobResponse.let { walkInJobViewModel.allWalkInJobs(it) }
                    navController.navigate(NavigationItems.WalkInJObDescriptionScreen.route)
                }
            }
            // The course lookup sits after the three job checks in the same try, so an exception
            // earlier in a pass postpones it to a later pass.
            if (jobIdSteps.add("course")) courseViewModel.getCourseByCourseId(UUID.fromString(jobId))
            val courseResponse = courseViewModel.courseResponse
            // If several lookups return data, each navigate() runs in turn, and the screen
            // navigated to last ends on top of the back stack.
            if (courseResponse != null && jobIdSteps.add("courseScreen")) {
                println("hello")
                courseResponse.let { courseViewModel.allCourse(it) }
                navController.navigate(NavigationItems.CourseDescriptionScreen.route)
            }
        }
        catch (e: Exception){

        }
    }
    // Deep link: the id follows the "?<key>=" part of the uri
    if (uri != null){
        try {
            // contains() is case-sensitive, so a govtJobId or walkInJobId uri, spelled with a
            // capital J, does not match this test. Only one branch runs for a given uri, so the
            // branches can share the lookup and screen keys.
            if (uri.toString().contains("jobId")){
                // The offset skips the '?' plus the six characters of "jobId=". For
                // "...?jobId=ab-12", if indexOf('?') is p, substring(p + 7) gives "ab-12".
                // Everything to the end of the string, including any further query text, becomes
                // the id and must parse as a UUID.
                val id = uri.toString().substring(uri.toString().indexOf('?')+7, uri.toString().length)
                if (uriSteps.add("lookup")) jobViewModel.getJobByJobId(UUID.fromString(id))
                val jobResponse = jobViewModel.jobResponse
                // Unlike the jobId path, any non-null response navigates here, with no
                // jobPostingTypeId check.
                if (jobResponse != null && uriSteps.add("screen")) {
                    jobResponse.let { jobViewModel.allJob(it) }
                    navController.navigate(NavigationItems.JobDescriptionScreen.route)
                }
            }
            else if(uri.toString().contains("govtJobId")){
                // 11 is the '?' plus the ten characters of "govtJobId=".
                val id = uri.toString().substring(uri.toString().indexOf('?')+11, uri.toString().length)
                if (uriSteps.add("lookup")) governmentJobViewModel.getGovernmentJobById(UUID.fromString(id))
                val govtJobResponse = governmentJobViewModel.govtJobResponse
                if (govtJobResponse!= null && uriSteps.add("screen")){
                    govtJobResponse.let { governmentJobViewModel.allGovernmentJob(it) }
                    navController.navigate(NavigationItems.GovernmentJobDescriptionScreen.route)
                }
            }
            else if(uri.toString().contains("walkInJobId")){
                // 13 is the '?' plus the twelve characters of "walkInJobId=".
                val id = uri.toString().substring(uri.toString().indexOf('?')+13, uri.toString().length)
                if (uriSteps.add("lookup")) walkInJobViewModel.getWalkInJobById(UUID.fromString(id))
                val walkInJobResponse = walkInJobViewModel.walkInJobResponse
                if (walkInJobResponse != null && uriSteps.add("screen")){
                    walkInJobResponse.let { walkInJobViewModel.allWalkInJobs(it) }
                    navController.navigate(NavigationItems.WalkInJObDescriptionScreen.route)
                }
            }
            else if (uri.toString().contains("courseId")){
                // 10 is the '?' plus the nine characters of "courseId=".
                val id = uri.toString().substring(uri.toString().indexOf('?')+10, uri.toString().length)
                if (uriSteps.add("lookup")) courseViewModel.getCourseByCourseId(UUID.fromString(id))
                val courseResponse = courseViewModel.courseResponse
                if (courseResponse != null && uriSteps.add("screen")) {
                    courseResponse.let { courseViewModel.allCourse(it) }
                    navController.navigate(NavigationItems.CourseDescriptionScreen.route)
                }
            }
        }
        catch (e: Exception){

        }
    }

    // The stored root trade is compared with the literal text shown, not with the value of
    // NavigationItems.SelectTrade.route. Only an exact match starts the graph at SelectTrade;
    // anything else, null included, starts at Home.
    var last = if (dataStoreViewModel.getRootTrade().equals("NavigationItems.SelectTrade.route")) {
        NavigationItems.SelectTrade.route
    } else {
        NavigationItems.Home.route
    }

    // last is compared with the literal "Home". The bottom bar is switched on only then, and only
    // when a non-blank root trade is stored; nothing here sets it back to false.
    if(last == "Home"){
        if(!dataStoreViewModel.getRootTrade().isNullOrBlank())
            candidateViewModel.bottomBarEnable = true
    }

    // Every destination receives the view model instances created above, so the item that
    // allJob(), allGovernmentJob(), allWalkInJobs() or allCourse() receives before a navigate()
    // goes to the same instance the description screen gets.
    NavHost(
        navController = navController,
        startDestination = last
    ) {
        // Destinations written as X(...)(it) call a function that returns the screen content and
        // then invoke that content with the NavBackStackEntry.
        composable(NavigationItems.Jobs.route) {
            JobsDestination(navController, jobViewModel, profileViewModel, candidateViewModel ,walkInJobViewModel ,governmentJobViewModel ,allinJobViewModel ,dataStoreViewModel)(it)
        }
        composable(NavigationItems.Home.route) {
            HomeDestinationContent(navController,jobViewModel, candidateViewModel, dataStoreViewModel, profileViewModel, viewModel)(it)
        }
        composable(NavigationItems.Search.route) {
            JobsSearchScreen(navController , jobViewModel , profileViewModel , candidateViewModel , dataStoreViewModel , walkInJobViewModel ,governmentJobViewModel)
        }
        composable(NavigationItems.WalkinJobs.route) {
            WalkInJobsScreen(navController,jobViewModel, profileViewModel , candidateViewModel , walkInJobViewModel)
        }
        composable(NavigationItems.GovernmentJobs.route) {
            GovernmentJobsScreen(navController, governmentJobViewModel)
        }
        composable(NavigationItems.Course.route) {
            CourseComposable(navController, courseViewModel, dataStoreViewModel)(it)
        }
        composable(NavigationItems.SettingScreen.route) {
            SettingComposable(navController,candidateViewModel,profileViewModel,viewModel,dataStoreViewModel)(it)
        }
        composable(NavigationItems.AppliedJobScreen.route) {
            AppliedJobsComposable(navController,jobViewModel,profileViewModel,candidateViewModel)(it)
        }
        composable(NavigationItems.AppliedJobDetailScreen.route) {
            AppliedJobDetailComposable(jobViewModel,navController)(it)
        }
        composable(NavigationItems.Profile.route) {
            ProfileDestination(navController,candidateViewModel,profileViewModel,dataStoreViewModel,viewModel)(it)
        }
        composable(NavigationItems.BasicProfile.route) {
            BasicProfileDestination(navController,profileViewModel,candidateViewModel)(it)
        }
        composable(NavigationItems.EditBasicProfile.route) {
            EditBasicProfileDestination(navController,profileViewModel,candidateViewModel)(it)
        }
        composable(NavigationItems.Education.route) {
            EducationDestination(navController,profileViewModel,candidateViewModel)(it)
        }
        composable(NavigationItems.EditEducation.route) {
            EditEducationDestination(navController, candidateViewModel , profileViewModel)(it)
        }
        composable(NavigationItems.EditExperience.route) {
            EditExperienceDestination(navController , candidateViewModel , profileViewModel)(it)
        }
        composable(NavigationItems.AddEducation.route) {
            AddEducationDestination(navController, candidateViewModel , profileViewModel)(it)
        }
        composable(NavigationItems.Location.route) {
            LocationDestination(navController,profileViewModel,candidateViewModel)(it)
        }
        composable(NavigationItems.EditOtherDetails.route) {
            EditOtherDetailsDestination(navController,profileViewModel,candidateViewModel)(it)
        }
        composable(NavigationItems.Salary.route) {
            SalaryDestinationContent(navController,profileViewModel,candidateViewModel)(it)
        }
        composable(NavigationItems.Experience.route) {
            ExperienceDestinationContent(navController,profileViewModel,candidateViewModel)(it)
        }
        composable(NavigationItems.SelectTrade.route) {
            SelectTradeDestinationContent(navController,profileViewModel,candidateViewModel,dataStoreViewModel)(it)
        }
        composable(NavigationItems.SelectLocation.route) {
            SelectLocationDestinationContent(navController,profileViewModel,candidateViewModel,dataStoreViewModel)(it)
        }
        composable(NavigationItems.SelectBasicProfile.route) {
            SelectBasicProfileDestinationContent(navController,candidateViewModel,profileViewModel,dataStoreViewModel)(it)
        }

        composable(NavigationItems.AddExperience.route) {
            AddExperienceDestinationContent(navController, profileViewModel , candidateViewModel)(it)
        }
        composable(NavigationItems.Help.route) {
            HelpVideoDestinationContent( jobViewModel , navController)(it)
        }
        composable(NavigationItems.Video.route) {
            CareerDestinationContent(navController,careerViewModel)(it)
        }
        // The description routes take no arguments and receive only view models, so the item to
        // show has to be handed over through the view model before navigating here.
        composable(NavigationItems.JobDescriptionScreen.route) {
            JobDescriptionDestinationContent(jobViewModel,navController, candidateViewModel , dataStoreViewModel)(it)
        }
        composable(NavigationItems.WalkInJObDescriptionScreen.route) {
            WalkinJobDescriptionScreen(walkInJobViewModel,jobViewModel)
        }
        composable(NavigationItems.GovernmentJobDescriptionScreen.route) {
            GovernmentJobDescriptionScreen(governmentJobViewModel)
        }
        composable(NavigationItems.CourseDescriptionScreen.route) {
            CourseDescriptionScreen(courseViewModel, candidateViewModel, navController)
        }
        // The uri travels as a single path segment, so a caller has to encode any '/' inside it,
        // or the route will not match.
        composable("VideoPreview/{uri}", arguments = listOf(
            navArgument("uri"){type = NavType.StringType}
        )
        ) {
            VideoPreviewScreen(it.arguments?.getString("uri")!!, navController)
        }
        composable("MultipleVideoPreview/{uri}", arguments = listOf(
            navArgument("uri"){type = NavType.StringType}
        )
        ) {
            // Unlike the other uri routes, the possibly null argument is passed on without !!.
            MultipleVideoPreview(it.arguments?.getString("uri"), candidateViewModel, dataStoreViewModel, navController)
        }
        composable(NavigationItems.VideoProfile.route) {
            VideoProfileScreen(navController)
        }
        composable(NavigationItems.ImagePicker.route) {
            ImagePickerScreen(navController,candidateViewModel,dataStoreViewModel)
        }

        composable(NavigationItems.CandidateVideo.route) {
            CandidateVideoScreen(navController, candidateViewModel,dataStoreViewModel)
        }
        composable(NavigationItems.CandidateVideoProfile.route) {
            CandidateVideoProfileScreen(navController,candidateViewModel,dataStoreViewModel)
        }
        composable(NavigationItems.CandidateMultipleVideoUpload.route) {
            CandidateMultipleVideoUploadScreen(navController, candidateViewModel, dataStoreViewModel)
        }
        composable("CandidateVideoDescription/{uri}", arguments = listOf(
            navArgument("uri"){type = NavType.StringType}
        )
        ) {
            CandidateVideoDescriptionScreen(it.arguments?.getString("uri")!!, candidateViewModel, navController, dataStoreViewModel )
        }

        composable("VideoPlayer/{uri}", arguments = listOf(
                navArgument("uri"){ type = NavType.StringType }
            )
            ) {
            VideoPlayerScreen(Uri.parse(it.arguments?.getString("uri")))
            }

        composable(NavigationItems.Language.route) {
            LanguageScreen(navController,candidateViewModel,viewModel,jobViewModel)
        }

        composable(NavigationItems.UpdateLanguage.route) {
            UpdateLanguageScreen(navController , candidateViewModel, viewModel)
        }
        composable("CandidateVideoDescriptionByCandidateId/{uri}", arguments = listOf(
            navArgument("uri"){type = NavType.StringType}
        )
        ) {
            CandidateVideoDescriptionByCandidateIdScreen(it.arguments?.getString("uri")!!, candidateViewModel, navController, dataStoreViewModel )
        }
    }
}
/**
 * Intercepts the system back press while composed and chooses the action from the current
 * destination's route string.
 */
@Composable
internal fun BackPressSample(navController: NavController)
{
    // When true, the exit dialog is composed. Nothing in this function resets it, so hiding the
    // dialog is left to the dialog's own remembered state.
    var dontShowDialog by remember{ mutableStateOf(false) }
    var backButtonState by remember { mutableStateOf<BackPress>(BackPress.Idle) }

    if (dontShowDialog)
    {
        showExitConfirmationDialog(navController = navController)
    }

    // An initial back touch falls back to idle after two seconds
    LaunchedEffect(backButtonState) {
        if (backButtonState == BackPress.InitialTouch) {
            // The effect is keyed on backButtonState, so a change during this delay cancels the
            // coroutine and starts a new one.
            delay(2000)
            backButtonState = BackPress.Idle
        }
    }
    // With enabled set to true, the handler consumes every back press. A route not listed in the
    // when, or a null current destination, gets no action, so back does nothing there. The matches
    // use literal route strings, so renaming a route in NavigationItems means changing them here
    // too.
    BackHandler(true) {
        when (navController.currentDestination?.route) {
            "Home" -> {
                dontShowDialog = true
            }
            "Jobs" -> {

                // Pops back to the existing Home entry, or navigates to Home if there is none.
                if (!navController.popBackStack(NavigationItems.Home.route, false)) navController.navigate(NavigationItems.Home.route)
            }
            "Video" -> {

                // navigate() pushes a new Home entry on top of the stack instead of popping back
                // as the Jobs case does; Course and Government behave the same way.
                navController.navigate(NavigationItems.Home.route)
            }
            "CandidateVideo" -> {

                navController.navigate(NavigationItems.Home.route)
            }
            "Course" -> {

                navController.navigate(NavigationItems.Home.route)
            }

            "Government" -> {

                navController.navigate(NavigationItems.Home.route)
            }

        }
    }
}
/**
 * Shows a Yes/No exit dialog whose visibility lives in showDialog, which starts as true each time
 * this composable enters the composition.
 */
@Composable
private fun showExitConfirmationDialog(navController: NavController) {
    val showDialog = remember {
        mutableStateOf(true)
    }
    // After No hides the dialog, a fresh BackPressSample is composed here with its own state, so
    // its dialog starts hidden. Its BackHandler, registered later than the outer one, receives the
    // next back press, so back on Home opens another dialog nested inside it.
    if (!showDialog.value)
    {
        BackPressSample(navController)
    }
    if (showDialog.value) {
        // onDismissRequest only reads showDialog, so back or an outside tap leaves it unchanged.
        // The button click handlers come from ExitAppAction and CloseDialogAction, and the latter
        // is given the state object itself.
        AlertDialog(
            onDismissRequest = { showDialog.value },
            confirmButton = {
                Button(onClick = ExitAppAction(navController),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")))) {
                    Text(text = "Yes")
                }
            },
            dismissButton ={
                Button(onClick = CloseDialogAction(showDialog),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")))) {
                    Text(text = "No")
                }
            },

            title = {
                Text(
                    text = stringResource(R.string.exit_the_app),
                    fontWeight = FontWeight.Bold
                )
            },
            text = { Text(text = stringResource(R.string.exit_app_confirmation)) }

        )
    }
}
