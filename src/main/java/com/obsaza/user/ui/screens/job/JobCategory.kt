/*
 * Builds the job-browsing area: a horizontally scrolling row of four round category cards, then
 * the paged list for the chosen category. The choice lives in four remembered boolean flags. Each
 * card click stores a category key through dataStoreViewModel, clears checkAllJob and sets exactly
 * one flag; until the first click, the stored key is read back to set the flags. Each list branch
 * checks the network first and shows NoInternetScreen when offline. Job and walk-in lists turn a
 * paging flow into lazy rows of cards, then add one row for the current refresh or append state.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import android.graphics.Color as AndroidColor
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme.typography
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter
import com.obsaza.user.R
import com.obsaza.user.data.model.job.Job
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.compose.foundation.lazy.LazyColumn
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.obsaza.user.ui.state.items
import com.obsaza.user.ui.state.LoadingItem
import com.obsaza.user.ui.state.LoadingView
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.utils.showMsg
import kotlinx.coroutines.flow.Flow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.data.model.walkIn.WalkinJob
import androidx.compose.runtime.setValue

// Row of category cards (all, private, government, walk-in) with their selection state,
// followed by the job list for the chosen category.
@Composable
fun JobCategory(
    navController: NavController,
    profileViewModel: ProfileViewModel = hiltViewModel(),
    candidateViewModel: CandidateViewModel = hiltViewModel(),
    jobViewModel: JobViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    governmentJobViewModel: GovernmentJobViewModel,
    allinJobViewModel: AllinJobViewModel,
    dataStoreViewModel: DataStoreViewModel
) {

    val cachedJobs by remember {
        mutableStateOf(true)
    }

    val jobSelection = remember {
        mutableStateOf<String?>(null)
    }

    // Four flags, one per category, decide which card is drawn filled and which list is shown.
    // Every click handler and every restore branch sets exactly one of them true and the other
    // three false. All starts selected, so a first composition with no stored choice shows the
    // combined list.
    val allJob = remember {
        mutableStateOf(true)
    }

    // Private flag. It drives the first card in the row and the JobList branch at the bottom.
    val privateJob = remember {
        mutableStateOf(false)
    }

    // Government flag. It drives the third card and the GovernmentJobList branch.
    val governmentJob = remember {
        mutableStateOf(false)
    }

    // Walk-in flag. It drives the second card and the WalkInJobList branch.
    val walkInJob = remember {
        mutableStateOf(false)
    }

    // true until the user picks a category; while set, the stored category is restored
    val checkAllJob = remember {
        // Because this is remembered, once a click sets it false the stored key is not read again
        // while JobCategory stays in the composition. A fresh composition starts it at true, so
        // the restore runs again.
        mutableStateOf(true)
    }

    // Each handler stores the key first, then clears checkAllJob so the restore block no longer
    // overwrites the new choice, then sets the flags. The keys written here ("All", "Private",
    // "Govt", "WalkIn") are the same literals the restore block compares against, which is how a
    // saved choice comes back on the next composition.
    val allJobHandleClick = {
        dataStoreViewModel.storeAllTypeJobSlider("All")
        checkAllJob.value = false
        allJob.value = true
        privateJob.value = false
        governmentJob.value = false
        walkInJob.value = false
        jobViewModel.allJobScreen = "All Job"
    }

    // Selects the private category. The private card only wires its click to this handler while
    // that card is not already selected.
    val privateJobHandleClick = {
        dataStoreViewModel.storeAllTypeJobSlider("Private")
        checkAllJob.value = false
        privateJob.value = true
        governmentJob.value = false
        walkInJob.value = false
        allJob.value = false
        jobViewModel.allJobScreen = "Private"
    }

    // Same pattern for government, stored under the key "Govt".
    val governmentJobHandleClick = {
        dataStoreViewModel.storeAllTypeJobSlider("Govt")
        checkAllJob.value = false
        governmentJob.value = true
        allJob.value = false
        privateJob.value = false
        walkInJob.value = false
        jobViewModel.allJobScreen = "Govt"
    }

    // Same pattern for walk-in, stored under the key "WalkIn".
    val walkInJobHandleClick = {
        dataStoreViewModel.storeAllTypeJobSlider("WalkIn")
        checkAllJob.value = false
        walkInJob.value = true
        allJob.value = false
        privateJob.value = false
        governmentJob.value = false
        jobViewModel.allJobScreen = "WalkIn"
    }

    // This block runs in the composable body, so it repeats on every recomposition while
    // checkAllJob is true. Each repeat re-reads the stored key and rewrites the flags from it. The
    // four ifs are independent rather than else-if, but at most one can match, because a key
    // equals only one literal.
    if (checkAllJob.value) {
        // Several cases all map to All: a stored "All", the literal text "null", a real null, or
        // an empty string. A key matching none of the literals, such as "Other", leaves the flags
        // as they are, so the initial All selection stays.
        if (dataStoreViewModel.getAllTypeJobSlider().equals(
                "All"
            ) || dataStoreViewModel.getAllTypeJobSlider().equals(
                "null"
            ) || dataStoreViewModel.getAllTypeJobSlider() == null || dataStoreViewModel.getAllTypeJobSlider().equals(
                ""
            )
        ) {
            // Only this restore branch writes jobViewModel.allJobScreen. The Private, Govt and
            // WalkIn branches below leave whatever value it already holds.
            jobViewModel.allJobScreen = "All Jobs"
            allJob.value = true
            privateJob.value = false
            governmentJob.value = false
            walkInJob.value = false
        }

        // The remaining branches mirror their click handler's flag pattern without storing the key
        // again, since the key was just read from storage.
        if (dataStoreViewModel.getAllTypeJobSlider().equals("Private")) {
            privateJob.value = true
            governmentJob.value = false
            walkInJob.value = false
            allJob.value = false
        }

        if (dataStoreViewModel.getAllTypeJobSlider().equals("Govt")) {
            governmentJob.value = true
            allJob.value = false
            privateJob.value = false
            walkInJob.value = false
        }

        if (dataStoreViewModel.getAllTypeJobSlider().equals("WalkIn")) {
            walkInJob.value = true
            allJob.value = false
            privateJob.value = false
            governmentJob.value = false
        }
    }

    val scope = rememberCoroutineScope()

    // get internet services
    val manager =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val context = LocalContext.current

    // These view-model calls sit directly in the composable body, so they run on the first
    // composition and again on every recomposition of JobCategory, including the one each card
    // click causes.
    jobViewModel.getTradeList()
    jobViewModel.tradeListResponse
    jobViewModel.getwalkinJobList()

    // This column holds only the category row. The lists below are emitted after it, outside the
    // column, into whatever layout calls JobCategory.
    Column(
        modifier = Modifier.padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Horizontal scrolling keeps all four cards reachable on narrow screens. With one card
        // selected, that card takes 80 + 2×5 = 90 dp and each other card 75 + 2×5 = 85 dp, so the
        // row is 345 dp wide.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // A selected card is 80 dp, filled with its category colour, and has an empty click
            // action, so tapping it again does nothing. An unselected card is 75 dp with 5 dp
            // vertical padding, a 2 dp outline in the same colour, and a click that calls the
            // handler. The 50 dp radius is more than half the side, and Compose scales corners
            // down to fit, so the card is drawn as a circle.
            if (privateJob.value) {
                Card(
                    modifier = Modifier
                        .clickable { }
                        .padding(horizontal = 5.dp)
                        .width(80.dp)
                        .height(80.dp),
                    shape = RoundedCornerShape(50.dp),
                    backgroundColor = Color(AndroidColor.parseColor("#1F7A8C")),
                    elevation = 6.dp,
                ) {
                }

            } else {
                // clickable comes before padding, so the 5 dp margin around the circle also
                // responds to taps.
                Card(
                    modifier = Modifier
                        .clickable { privateJobHandleClick() }
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .width(75.dp)
                        .height(75.dp),
                    shape = RoundedCornerShape(50.dp),
                    border = BorderStroke(
                        2.dp, Color(AndroidColor.parseColor("#1F7A8C")),
                    ),
                    elevation = 6.dp,
                ) {
                }
            }

            // The walk-in card uses a 90 dp radius. After scaling to the 80 or 75 dp side, it is
            // just as round as the other cards.
            if (walkInJob.value) {
                Card(
                    modifier = Modifier
                        .clickable { }
                        .padding(horizontal = 5.dp)
                        .width(80.dp)
                        .height(80.dp),
                    shape = RoundedCornerShape(90.dp),

                    backgroundColor = Color(AndroidColor.parseColor("#034078")),
                    elevation = 6.dp,
                ) {
                }
            } else {
                Card(
                    modifier = Modifier
                        .clickable { walkInJobHandleClick() }
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .width(75.dp)
                        .height(75.dp),
                    shape = RoundedCornerShape(90.dp),
                    border = BorderStroke(
                        2.dp, Color(AndroidColor.parseColor("#034078")),
                    ),
                    elevation = 6.dp,
                ) {
                }
            }

            // Government card, third in the row. The row order (private, walk-in, government, all)
            // only affects placement, not selection.
            if (governmentJob.value) {
                Card(
                    modifier = Modifier
                        .clickable { }
                        .padding(horizontal = 5.dp)
                        .width(80.dp)
                        .height(80.dp),
                    shape = RoundedCornerShape(50.dp),
                    backgroundColor = Color(AndroidColor.parseColor("#38A78A")),
                    elevation = 6.dp,
                ) {
                }
            } else {
                Card(
                    modifier = Modifier
                        .clickable { governmentJobHandleClick() }
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .width(75.dp)
                        .height(75.dp),
                    shape = RoundedCornerShape(50.dp),
                    border = BorderStroke(
                        2.dp, Color(AndroidColor.parseColor("#38A78A")),
                    ),
                    elevation = 6.dp,
                ) {
                }
            }

            // All-jobs card, placed last in the row even though All is the default selection.
            if (allJob.value) {
                Card(
                    modifier = Modifier
                        .clickable { }
                        .padding(horizontal = 5.dp)
                        .width(80.dp)
                        .height(80.dp),
                    shape = RoundedCornerShape(50.dp),
                    backgroundColor = Color(AndroidColor.parseColor("#3242B7")),
                    elevation = 6.dp,
                ) {
                }
            } else {
                Card(
                    modifier = Modifier
                        .clickable { allJobHandleClick() }
                        .padding(horizontal = 5.dp, vertical = 5.dp)
                        .width(75.dp)
                        .height(75.dp),
                    shape = RoundedCornerShape(50.dp),
                    border = BorderStroke(
                        2.dp, Color(AndroidColor.parseColor("#3242B7")),
                    ),
                    elevation = 6.dp,
                ) {
                }
            }

        }

    }

    // Exactly one of the four blocks below renders, since the flags are mutually exclusive. The
    // connectivity check reads the network at composition time. Nothing here observes network
    // changes, so losing the connection only shows NoInternetScreen once JobCategory recomposes.
    // activeNetworkInfo can be null, and comparing with == true treats that as offline.
    if (privateJob.value) {
        if (manager.activeNetworkInfo?.isConnected == true) {
            if (cachedJobs) {
                JobList(jobViewModel.jobPagingList, navController, jobViewModel)
            } else {
                JobList(
                    jobViewModel.getJobPagingListWithOutCached(),
                    navController,
                    jobViewModel
                )
            }

        } else {
            NoInternetScreen(navController)

        }
    }

    if (governmentJob.value) {
        if (manager.activeNetworkInfo?.isConnected == true) {
            // The government flow comes from a method call made during composition. Each
            // recomposition therefore hands GovernmentJobList whatever flow that call returns.
            GovernmentJobList(
                governmentJobViewModel.getGovernmentPagingListWithOutCached(),
                navController,
                governmentJobViewModel
            )
        } else {
            NoInternetScreen(navController)

        }

    }

    if (walkInJob.value) {

        if (manager.activeNetworkInfo?.isConnected == true) {
            WalkInJobList(walkInJobViewModel.walkInJobPagingList, navController, walkInJobViewModel)
        } else {
            NoInternetScreen(navController)

        }
    }

    if (allJob.value) {
        if (manager.activeNetworkInfo?.isConnected == true) {
            // AllinJobList gets its own paging flow plus the government, walk-in and private view
            // models. These are the same parameter instances the other branches use, so state set
            // through one list is visible to the others.
            AllinJobList(
                allinJobViewModel.allinJobPagingList,
                navController,
                allinJobViewModel,
                governmentJobViewModel,
                walkInJobViewModel,
                jobViewModel
            )
        } else {
            NoInternetScreen(navController)

        }

    }

}


/**
 * A card that shows a job's logo, apply button and details.
 */
@ExperimentalCoilApi
@Composable
fun JobItem(job:Job?=null, navController: NavController, jobViewModel:JobViewModel){

    // The context is kept for the error toast inside the Apply click. The connectivity manager is
    // queried inside the click, so the check reflects the network at the moment of the tap, not at
    // composition.
    var context = LocalContext.current
    val connectivityManager = LocalContext.current.getSystemService(
        Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // The F6F6F6 background around the 8 dp card padding matches the list background set in
    // JobList, so the gaps between cards blend in.
    Column(
            modifier = Modifier
                    .background(Color(0xFFF6F6F6)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
        //Start Card
        Card(
                modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp, end= 8.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                elevation = 6.dp,
                shape = RoundedCornerShape(8.dp),

        ) {
            //Header
            Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,

            ) {
                // The job's own logo is preferred when non-null; otherwise the employer's is used.
                // If both are missing, or job itself is null, Kotlin's toString on a null
                // reference yields the text "null", and that text is what the image painter
                // receives.
                var logoPath = if(job?.logoVirtualPath != null){
                    job?.logoVirtualPath.toString()
                } else{
                    job?.employer?.logoVirtualPath.toString()
                }
                //Job Logo
                Row(
                        modifier = Modifier
                                .padding(start = 260.dp, end = 0.dp, top = 35.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                ) {
                    // The logo row uses a fixed start padding rather than one relative to card
                    // width. On every screen the 70 dp logo's right edge sits 260 + 70 = 330 dp
                    // from the card's start.
                    Image(
                            painter = rememberImagePainter(data = logoPath),
                            contentDescription = job?.jobTitle,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.size(size =70.dp)
                    )
                }
                //Job Apply Button
                Row(
                        modifier = Modifier
                                .padding(start = 268.dp, end = 0.dp, top = 30.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                ) {
                    // The check is negated: anything other than a confirmed connection, including
                    // null network info, shows the Toasty error and skips navigation.
                    Button(
                            onClick = {
                                if(connectivityManager.activeNetworkInfo?.isConnected!=true){
                                    Toasty.error(context,"Check Your Internet Connection",Toasty.LENGTH_LONG).show()
                                } else if (job != null) {
                                // A null job does nothing. The route carries no argument, so the job reaches
                                // the description screen, with its Apply button, through the view model.
                                jobViewModel.allJob(job)
                                navController.navigate(NavigationItems.JobDescriptionScreen.route)
                            }},

                            colors = ButtonDefaults.buttonColors(
                                    backgroundColor  = Color(0xFF1F7A8C),
                                    contentColor = Color.White,
                            ),
                            content = {
                                Text(text = stringResource(id = R.string.Apply),fontSize = 10.sp,color = Color.White)
                            }
                    )
                }

            }

            //Details Header
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp, top = 0.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {


                //Job Title
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    // A missing title shows as an empty string. weight(0.8f, false) lets the text
                    // take up to its share of the row without being stretched to fill it.
                    Text(
                            text = job?.jobTitle?:"",
                            modifier = Modifier
                                    .padding(start = 5.dp, end=0.dp, top = 10.dp, bottom = 0.dp)
                                    .width(220.dp)
                                    .weight(0.8f,false),
                            color = Color(0xFF1F7A8C),
                            style = typography.subtitle2,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,

                            )
                }
                //Company
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Company Name
                    Text(
                            text = job?.companyName?:"",
                            modifier = Modifier
                                    .padding(start = 5.dp, end=0.dp, top = 5.dp, bottom = 0.dp)
                                    .width(230.dp),
                            color = Color.Gray,
                            style = typography.subtitle2,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,

                            )
                }
                //Trade
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Build Icon
                    Icon(
                            imageVector = Icons.Filled.Construction,
                            contentDescription = "Build",
                            modifier = Modifier
                                    .padding(start = 0.dp, end = 5.dp, top = 14.dp, bottom = 0.dp)
                                    .height(16.dp),
                            tint = Color.Gray
                    )
                    // Each detail line is the label resource, then " : ", then the master name.
                    // The name falls back to "" when any link of job?.trade?.masterName is null,
                    // so a job with no trade shows just the label and the colon.
                    Text(
                            text = stringResource(R.string.JOBTrade)+" : "+(job?.trade?.masterName?:""),
                            modifier = Modifier
                                    .padding(start = 0.dp, end=20.dp, top = 13.dp, bottom = 0.dp)
                                    .width(220.dp),
                            style = typography.subtitle2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            )
                }
                //location
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Build Icon
                    Icon(
                            imageVector = Icons.Filled.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier
                                    .padding(start = 0.dp, end = 5.dp, top = 9.dp, bottom = 0.dp)
                                    .height(16.dp),
                            tint = Color.Gray
                    )
                    // Location, experience and salary follow the same label-and-masterName
                    // pattern, each on its own master entry of the job.
                    Text(
                            text = stringResource(R.string.Location)+" : "+(job?.location?.masterName?:""),
                            modifier = Modifier
                                    .padding(start = 0.dp, end=0.dp, top = 8.dp, bottom = 0.dp)
                                    .width(200.dp),
                            style = typography.subtitle2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            )
                }
                //experience
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Build Icon
                    Icon(
                            imageVector = Icons.Filled.Accessibility,
                            contentDescription = "Build",
                            modifier = Modifier
                                    .padding(start = 0.dp, end = 5.dp, top = 9.dp, bottom = 0.dp)
                                    .height(16.dp),
                            tint = Color.Gray
                    )
                    Text(
                            text = stringResource(R.string.Experience)+" : "+(job?.experience?.masterName?:""),
                            modifier = Modifier
                                    .padding(start = 0.dp, end=0.dp, top = 8.dp, bottom = 0.dp),
                            style = typography.subtitle2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,

                            )
                }
                //salary
                Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    //Build Icon
                    Icon(
                            imageVector = Icons.Filled.AccountBalanceWallet,
                            contentDescription = "Build",
                            modifier = Modifier
                                    .padding(start = 0.dp, end = 5.dp, top = 9.dp, bottom = 0.dp)
                                    .height(16.dp),
                            tint = Color.Gray
                    )
                    Text(
                            text = stringResource(R.string.Salary)+" : "+(job?.salary?.masterName?:""),
                            modifier = Modifier
                                    .padding(start = 0.dp, end=0.dp, top = 8.dp, bottom = 10.dp),
                            style = typography.subtitle2,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            )
                }


            }
        }
        //End Card
    }

}


// Paged job list in a lazy column, followed by a row for the loading or error state of the refresh and append loads.
@Composable
fun JobList(jobList: Flow<PagingData<Job>>, navController: NavController,jobViewModel: JobViewModel) {
    // One context and one connectivity manager are created per composition and handed to every row
    // slot, so rows share them rather than looking them up per item.
    val context = LocalContext.current
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val selectedIndex = remember { mutableStateOf(0) }
    // collectAsLazyPagingItems is keyed on the Flow instance. Passing a different Flow object on
    // recomposition starts a new collection, while the same instance keeps the loaded pages.
    val lazyJobItems = jobList.collectAsLazyPagingItems()

    LazyColumn(modifier = Modifier.background(
        Color(
            android.graphics.Color.parseColor(
                "#F6F6F6"
            )
        )
    )) {
        // JobListItemSlot returns a composable lambda. It is invoked at once with the item scope
        // and the current job from the paging items.
        items(lazyJobItems){
                JobListItemSlot(connectivityManager,jobViewModel,navController, context)(this, it)
        }
        // Loading and error states
        if (lazyJobItems.loadState.refresh is LoadState.Loading) {
            item(content = fullListLoadingItem())
        } else if (lazyJobItems.loadState.append is LoadState.Loading) {
            item(content = loadingFooterItem())
        } else if (lazyJobItems.loadState.refresh is LoadState.Error) {
            // loadState.refresh is a property read, so Kotlin does not smart-cast it. It is read
            // again and cast explicitly after the is-check above.
            val e = lazyJobItems.loadState.refresh as LoadState.Error
            item {
                JobListErrorFillItem(e, lazyJobItems)(this)
            }
        } else if (lazyJobItems.loadState.append is LoadState.Error) {
            // The same explicit cast is needed for the append state.
            val e = lazyJobItems.loadState.append as LoadState.Error
            item {
                JobListErrorItem(e, lazyJobItems)(this)
            }
        }
    }
}


// Lays out one walk-in job card: the employer logo, the apply button and the
// job's title, company, trade, location, date and timing.
@Composable
fun WalkInJobItem(
    job: WalkinJob? = null,
    navController: NavController,
    jobViewModel: WalkInJobViewModel
) {
    // As in JobItem, the connectivity manager is queried inside the click, so the check uses the
    // network state at tap time.
    val connectivityMgr =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    val context = LocalContext.current
    Column(modifier = Modifier.background(color = Color(android.graphics.Color.parseColor("#F6F6F6")))) {

        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier
            ) {
                // The job's own logo wins; otherwise the employer's logo is used.
                val image = job?.logoVirtualPath?.toString() ?: job?.employer?.logoVirtualPath.toString()
                // The logo and button rows use the same fixed start padding as JobItem, 260 dp and
                // 268 dp. When both logos are null, the painter is given the text "null", because
                // toString on a null reference returns it.
                Row(modifier = Modifier.padding(start = 260.dp, top = 35.dp)) {
                    // This card loads the logo with rememberAsyncImagePainter, while JobItem uses
                    // rememberImagePainter. Both take the path string built above.
                    Image(
                        painter = rememberAsyncImagePainter(image),
                        contentDescription = job?.jobTitle,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(70.dp)
                    )
                }
                Row(modifier = Modifier.padding(start = 268.dp, top = 30.dp)) {
                    // When online, the click stores the job in the view model only if it is
                    // non-null, but it calls navigate in either case. It then records job, which
                    // may be null, as anyPreviousJob. Offline, it shows a long toast through
                    // showMsg and does not navigate.
                    Button(onClick = {
                        if (connectivityMgr.activeNetworkInfo?.isConnected == true) {
                            job?.let { jobViewModel.allWalkInJobs(it) }
                            navController.navigate(NavigationItems.WalkInJObDescriptionScreen.route)
                            jobViewModel.anyPreviousJob = job
                        } else {
                            showMsg(context, "No internet connection ", Toast.LENGTH_LONG)
                        }
                    },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(
                                (android.graphics.Color.parseColor(
                                    "#034078"
                                ))
                            ), contentColor = Color.White
                        )
                    ) {
                        // The button content is a 21 dp thumb-up icon with a 3 dp gap, followed by
                        // the apply text upper-cased with Kotlin's locale-independent uppercase().
                        Icon(
                            painter = painterResource(id = com.obsaza.user.R.drawable.ic_thumb_up),
                            "Localized description",
                            modifier = Modifier
                                .padding(end = 3.dp)
                                .size(21.dp),
                            tint = Color.White
                        )
                        Text(
                            stringResource(id = com.obsaza.user.R.string.apply).uppercase(),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp, top = 0.dp, bottom = 10.dp)
            ) {
                Row {
                    // The title uses weight(0.8f) with the default fill, so it is stretched to its
                    // full share of the row, unlike JobItem's fill=false.
                    Text(
                        text = job?.jobTitle ?: "",
                        modifier = Modifier
                            .padding(start = 5.dp, top = 10.dp)
                            .width(220.dp)
                            .weight(0.8f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400, color = Color(
                            android.graphics.Color.parseColor("#034078")
                        ),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Row() {
                    Text(
                        text = job?.companyName ?: "",
                        modifier = Modifier
                            .padding(start = 5.dp, top = 5.dp)
                            .width(230.dp),
                        color = Color.Gray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.subtitle2
                    )
                }

                Row {
                    Icon(
                        Icons.Filled.Construction,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(end = 5.dp, start = 0.dp, top = 14.dp)
                            .height(16.dp),
                        tint = Color.Gray
                    )
                    // orEmpty() applies to the whole safe-call chain job?.trade?.masterName. A
                    // missing job, trade or name therefore prints an empty value after the label
                    // instead of the text "null".
                    Text(
                        stringResource(R.string.JOBTrade) + " : " + job?.trade?.masterName.orEmpty(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 20.dp, top = 13.dp, bottom = 0.dp)
                            .width(220.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Row {
                    Icon(
                        Icons.Filled.AddLocation,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(end = 5.dp, start = 0.dp, top = 9.dp, bottom = 0.dp)
                            .height(16.dp),
                        tint = Color.Gray
                    )
                    // Location, date and timing come from walkInInterviewDescription rather than
                    // from master entries. Each falls back to empty when the description or the
                    // field is null.
                    Text(
                        stringResource(R.string.Location) + " : " + job?.walkInInterviewDescription?.interviewLocation.orEmpty(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 0.dp, bottom = 0.dp, top = 8.dp)
                            .width(200.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Row {
                    Icon(
                        Icons.Filled.DateRange,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(end = 5.dp, start = 0.dp, top = 9.dp, bottom = 0.dp)
                            .height(16.dp),
                        tint = Color.Gray
                    )
                    Text(
                        stringResource(R.string.Date) + " : " + job?.walkInInterviewDescription?.interviewDate.orEmpty(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 0.dp, bottom = 0.dp, top = 8.dp)
                            .width(200.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Row {
                    Icon(
                        Icons.Filled.Timer,
                        contentDescription = "Build",
                        modifier = Modifier
                            .padding(end = 5.dp, start = 0.dp, top = 9.dp, bottom = 0.dp)
                            .height(16.dp),
                        tint = Color.Gray
                    )
                    Text(
                        stringResource(R.string.InterViewTiming) + " : " + job?.walkInInterviewDescription?.interviewTime.orEmpty(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 0.dp, bottom = 10.dp, top = 8.dp)
                            .width(200.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }

            }
        }
    }
}


// Collects the walk-in job paging flow into a lazy column and adds loading and error rows.
@Composable
fun WalkInJobList(
    jobList: Flow<PagingData<WalkinJob>>,
    navController: NavController,
    jobViewModel: WalkInJobViewModel
) {
    // As in JobList, a single context and connectivity manager serve every walk-in row.
    val context= LocalContext.current

    val cm: ConnectivityManager = LocalContext.current.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    var status by remember { mutableStateOf(0) }

    // Collection is keyed on the Flow instance. The caller passes the view-model property
    // walkInJobPagingList here.
    val lazyJobItems = jobList.collectAsLazyPagingItems()

    LazyColumn(modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))) {
        // WalkInJobListItem returns a row lambda, invoked immediately with the item scope and the
        // walk-in entry.
        items(lazyJobItems){ walkin ->
            WalkInJobListItem(
                cm, jobViewModel, navController, context
            )(this, walkin)
        }


        when {
            // The when picks the first matching state, in the same order as JobList: refresh
            // loading shows LoadingView, append loading shows LoadingItem, then refresh error,
            // then append error. If nothing is loading or failed, no extra row is added.
            lazyJobItems.loadState.refresh is LoadState.Loading -> {
                item { LoadingView() }
            }

            lazyJobItems.loadState.append is LoadState.Loading -> {
                item { LoadingItem() }
            }

            lazyJobItems.loadState.refresh is LoadState.Error -> {
                // The refresh state is read again and cast, because the property read is not
                // smart-cast after the check.
                val e = lazyJobItems.loadState.refresh as LoadState.Error
                item {
                    WalkInJobListErrorFillItem(e, lazyJobItems)(this)
                }
            }

            lazyJobItems.loadState.append is LoadState.Error -> {
                // The append error is read and cast the same way, then passed with the items to
                // the footer error row.
                val e = lazyJobItems.loadState.append as LoadState.Error
                item {
                    WalkInJobListErrorItem(e, lazyJobItems)(this)
                }
            }
        }
    }
}
