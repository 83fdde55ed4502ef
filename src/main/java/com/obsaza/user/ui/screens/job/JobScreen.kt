/*
 * Builds the job-listing screens in Jetpack Compose: an offline notice with a retry button, paged
 * lists of job cards for every posting type and for government postings, and the screen entry that
 * logs an analytics event and passes its view models to JobCategory. Each paging flow is collected
 * into lazy items, each loaded entry becomes a card, and the list then adds at most one loading or
 * error row, chosen from the refresh and append load states. Card taps go through view models and
 * the NavController. The all-types card picks its click handler by posting type id. The government
 * card writes the job id and NavController into its view model before it navigates, and a flag on
 * that view model blocks further navigation for four seconds.
 */
package com.obsaza.user.ui.screens.job

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.data.model.allTypeJob.AllinJob
import com.obsaza.user.ui.screens.allTpeJob.AllinJobViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import androidx.compose.foundation.lazy.LazyColumn
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.obsaza.user.ui.state.items
import com.obsaza.user.ui.state.LoadingItem
import com.obsaza.user.ui.state.LoadingView
import kotlinx.coroutines.flow.Flow
import coil.request.ImageRequest
import coil.size.Scale
import com.obsaza.user.data.model.government.GovernmentJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel

/**
 * Shows the full-screen offline message only if the device had no connected active network when
 * this composed, and draws nothing otherwise. The reading is not observed state, so a returning
 * network does not redraw or leave this screen by itself. The user has to press the retry button,
 * which checks again.
 */
@Composable
fun NoInternetScreen(navController: NavController) {
    var isConnected by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Looked up on every recomposition. The button's click lambda captures this same manager for
    // its later check.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no default network. The test below treats that the
    // same as a network that exists but is not connected.
    val network = connectivityManager.activeNetworkInfo

    // Example: with networkInfo null, or present with isConnected false, the condition is true and
    // the message is drawn. With a connected network the condition is false and the composable
    // emits nothing.
    if (!(network != null && network.isConnected)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // Stacks the icon, the two texts and the button, centred horizontally inside the
            // centred Box.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = Icons.Filled.WifiOff,
                    contentDescription = "Build",
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .height(60.dp)
                        .fillMaxWidth(),
                    tint = Color.Black
                )
                // Title and explanation come from string resources, so their wording is set in the
                // resource files, not here.
                Text(
                    text = stringResource(R.string.Internet),
                    modifier = Modifier
                        .padding(top = 16.dp),
                    style = MaterialTheme.typography.h5
                )
                Text(
                    text = stringResource(R.string.checkInternet),
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.body1
                )
                // The click runs a fresh connectivity check instead of reusing the value read
                // during composition. While still offline the click does nothing and the screen
                // stays as it is.
                Button(
                    onClick = {
                        // Check internet connection and navigate to the Jobs screen if connected
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnected) {
                            // navigate with no pop options pushes the Jobs route on top of this
                            // destination, so this screen stays below it in the back stack.
                            navController.navigate(NavigationItems.Jobs.route)
                        }
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")),
                        contentColor = MaterialTheme.colors.onPrimary
                    )
                ) {
                    Text(text = stringResource(R.string.tryAgain))
                }
            }
        }
    }
}


// Draws one job card with its logo, action button, title and detail rows.
@Composable
fun AllinJobItem(job: AllinJob? = null, navController: NavController,allinJobViewModel : AllinJobViewModel,
                 governmentJobViewModel : GovernmentJobViewModel, walkInJobViewModel: WalkInJobViewModel,jobViewModel : JobViewModel) {

    // The context and connectivity manager are not used for drawing. They are passed to whichever
    // click factory the posting type selects.
    val context = LocalContext.current
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Posting type 9732 marks walk-in interview jobs, 119 government jobs
    val postJ=job?.jobPostingTypeId
    // postJ is nullable. With no job it is null, which differs from both 9732 and 119, so a null
    // job gets the apply button, the first title color and the location, experience and salary
    // rows.
    Column(
        modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6"))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment=Alignment.Start

    ){

        Card(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp).fillMaxWidth(),
            shape= RoundedCornerShape(8.dp),
            elevation=6.dp,

            ){


            // The first column holds the logo and the action button, each in its own Row placed by
            // a fixed start padding.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment=Alignment.Start
            ){
                // Uses the job's own logo path when present, otherwise the employer's. If both are
                // null, Kotlin's toString on null gives the text "null", and the painter receives
                // that string.
                val logoPath = if (job?.logoVirtualPath != null) job.logoVirtualPath.toString() else job?.employer?.logoVirtualPath.toString()
                // The logo's position is a fixed 260dp offset from the card's left edge, not
                // measured from the right, so where it sits depends on the screen width.
                Row(modifier = Modifier
                    .padding(
                        start = 260.dp, top = 35.dp,
                    ),
                    horizontalArrangement= Arrangement.Start,
                    verticalAlignment=Alignment.Top,
                    ){
                    // Loads the image from the path string asynchronously. Unlike the government
                    // card, no request options or placeholder are set here.
                    val painter = rememberAsyncImagePainter(
                        logoPath

                    )
                    Image(
                        contentDescription = job?.jobTitle,
                        painter = painter,
                        modifier = Modifier
                            .size(70.dp),
                        contentScale = ContentScale.Fit

                    )
                }
                // Chooses the button by posting type. For example, 9732 goes to the walk-in branch
                // and 119 to the government branch, while any other value, null included, reaches
                // the apply button.
                if(postJ!=9732){
                    if(postJ!=119){
                        Row(modifier = Modifier.padding(
                            start = 268.dp,top = 30.dp,
                        ),
                            horizontalArrangement= Arrangement.Start,
                            verticalAlignment=Alignment.Top,
                        ) {
                            // AllinJobItemJobClick is called during composition, and the value it
                            // returns becomes the onClick handler. Nothing in this call runs at
                            // tap time except that returned handler.
                            Button(onClick = AllinJobItemJobClick(manager,job,jobViewModel,navController,context), colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                                android.graphics.Color.parseColor("#1F7A8C")
                            ), contentColor = Color.White)){

                                // The apply label is a string resource drawn at 13sp semibold. The
                                // other two branches use viewButtonLabel instead.
                                Text(text = stringResource(R.string.ApplyBtntext), fontSize = 13.sp, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.caption)
                            }
                        }
                    }
                    else{
                        // The government branch builds its handler from the government view model.
                        // Its button and title color differ from the apply branch.
                        Row(modifier = Modifier.padding(
                            start = 268.dp,top = 30.dp,
                        ),
                            horizontalArrangement= Arrangement.Start,
                            verticalAlignment=Alignment.Top,
                        ) {
                            // Same pattern as the apply button: the factory runs at composition
                            // and its result is the click handler, here given the government view
                            // model.
                            Button(onClick = AllinJobItemGovernmentClick(manager,job,governmentJobViewModel,navController,context), colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                                android.graphics.Color.parseColor("#38A78A")
                            ), contentColor = Color.White)){

                                // viewButtonLabel() returns a function that is invoked with the
                                // button content's scope, passed as this.
                                viewButtonLabel().invoke(this)
                            }
                        }

                    }
                }
                else {
                    // The walk-in branch builds its handler from the walk-in view model, with the
                    // same Row placement as the other two buttons.
                    Row(modifier = Modifier.padding(
                        start = 268.dp,top = 30.dp,
                    ),
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        // The walk-in handler comes from AllinJobItemWalkInClick with the walk-in
                        // view model, built at composition like the others.
                        Button(onClick = AllinJobItemWalkInClick(manager,job,walkInJobViewModel,navController,context), colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                            android.graphics.Color.parseColor("#034078")
                        ), contentColor = Color.White)){

                            viewButtonLabel().invoke(this)
                        }
                    }

                }

            }
            // The second column holds all text rows with 10dp side padding and 10dp bottom
            // padding.
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 10.dp,top = 0.dp, end = 10.dp,
                    bottom = 10.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment=Alignment.Start

            ){
                // jobTi and compN start with a placeholder, but every branch below assigns them
                // before drawing. The text shown is therefore the job title and company name, or
                // empty text when they are missing.
                var jobTi="please wait"
                var compN="please wait"
                // Repeats the button's posting-type test so each title color matches its branch's
                // button color.
                if(postJ!=9732){
                    if(postJ!=119){
                        Row(modifier = Modifier,
                            horizontalArrangement= Arrangement.Start,
                            verticalAlignment=Alignment.Top,
                        ) {
                            // A missing title becomes empty text, so the row keeps its padding but
                            // shows nothing.
                            jobTi=job?.jobTitle?:""
                            Text( modifier = Modifier
                                .padding(start = 5.dp, top = 10.dp, end = 0.dp,
                                    bottom = 0.dp,
                                )
                                .width(220.dp).weight(0.8f),
                                color= Color(android.graphics.Color.parseColor("#1F7A8C")),
                                fontSize= 16.sp,
                                fontWeight= FontWeight.W400,
                                text = jobTi,
                                style = MaterialTheme.typography.subtitle2,
                            )


                        }
                    }
                    else {
                        // Government branch (119): same title layout as the apply branch,
                        // differing only in color.
                        Row(modifier = Modifier,
                            horizontalArrangement= Arrangement.Start,
                            verticalAlignment=Alignment.Top,
                        ) {
                            jobTi=job?.jobTitle?:""
                            Text( modifier = Modifier
                                .padding(start = 5.dp, top = 10.dp, end = 0.dp,
                                    bottom = 0.dp,
                                )
                                .width(220.dp).weight(0.8f),
                                color= Color(android.graphics.Color.parseColor("#38A78A")),
                                fontSize= 16.sp,
                                fontWeight= FontWeight.W400,
                                text = jobTi,
                                style = MaterialTheme.typography.subtitle2,
                            )



                        }

                    }
                }
                else{
                    // Walk-in branch (9732): same title layout, with the walk-in color.
                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        jobTi=job?.jobTitle?:""
                        Text( modifier = Modifier
                            .padding(start = 5.dp, top = 10.dp, end = 0.dp,
                                bottom = 0.dp,
                            )
                            .width(220.dp).weight(0.8f),
                            color= Color(android.graphics.Color.parseColor("#034078")),
                            fontSize= 16.sp,
                            fontWeight= FontWeight.W400,
                            text = jobTi,
                            style = MaterialTheme.typography.subtitle2,
                        )


                    }


                }
                // The company row is shared by all posting types and has no branch.
                Row(modifier = Modifier,
                    horizontalArrangement= Arrangement.Start,
                    verticalAlignment=Alignment.Top,
                ) {
                    // A missing company name shows as empty gray text.
                    compN=job?.companyName?:""
                    Text( modifier = Modifier
                        .padding(start = 5.dp, top = 5.dp, end = 0.dp,
                            bottom = 0.dp,
                        )
                        .width(230.dp),
                        color=Color.Gray,
                        fontSize= 14.sp,
                        fontWeight= FontWeight.W400,
                        text = compN,
                        style = MaterialTheme.typography.subtitle2,
                    )


                }
                // The trade row is also shared by all posting types.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        imageVector = Icons.Default.Construction,
                        contentDescription = "Build",
                        modifier = Modifier.padding(
                            start=0.dp, top=14.dp, end=5.dp, bottom=0.dp
                        ).height(16.dp), tint = Color.Gray
                    )

                    // The text is built as label + " : " + name. With no trade, the text ends in
                    // the separator, for example the label followed by " : " and nothing after it.
                    val trade=stringResource(R.string.JOBTrade)+" : "+(job?.trade?.masterName?:"")
                    Text(modifier = Modifier
                        .padding(
                            start = 0.dp, top = 13.dp, end = 20.dp,
                            bottom = 0.dp,
                        ).width(220.dp),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W400,
                        text = trade,
                        style = MaterialTheme.typography.subtitle2
                    )

                }

                // Regular and government (119) jobs show location, experience and salary from
                // master data. Only 9732 switches to interview location, date and time.
                if(postJ!=9732){
                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )

                        // Location comes from the job's location master entry, not from any
                        // walk-in field.
                        val loc=stringResource(R.string.Location)+" : "+(job?.location?.masterName?:"")
                        Text( modifier = Modifier
                            .padding(start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 0.dp,
                            ).width(200.dp),
                            fontSize= 13.sp,
                            fontWeight= FontWeight.W400,
                            text = loc,
                            style = MaterialTheme.typography.subtitle2,
                        )

                    }

                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Accessibility,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // Experience has no fixed width, unlike location, so a long value takes
                        // the remaining row width.
                        val exp=stringResource(R.string.Experience)+" : "+(job?.experience?.masterName?:"")
                        Text( modifier = Modifier
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 0.dp,
                            ),
                            fontSize= 13.sp,
                            fontWeight= FontWeight.W400,
                            text = exp,
                            style = MaterialTheme.typography.subtitle2,
                        )



                    }

                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.AccountBalanceWallet,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // The salary row has the only 10dp bottom padding in this branch, and that
                        // padding closes the card.
                        val sal=stringResource(R.string.Salary)+" : "+(job?.salary?.masterName?:"")
                        Text( modifier = Modifier
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 10.dp,
                            ),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            text = sal,
                            style = MaterialTheme.typography.subtitle2
                        )


                    }
                }

                else{
                    // Walk-in rows read from walkInInterviewDescription. If that object is null,
                    // each row still draws its label and separator with an empty value.
                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // The location text here comes from the interview location, not from the
                        // master location used by the other branch.
                        val loc=stringResource(R.string.Location)+" : "+(job?.walkInInterviewDescription?.interviewLocation?:"")
                        Text( modifier = Modifier
                            .padding(start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 0.dp,
                            ).width(200.dp),
                            fontSize= 13.sp,
                            fontWeight= FontWeight.W400,
                            text = loc,
                            style = MaterialTheme.typography.subtitle2,
                        )

                    }

                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.DateRange,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // The interview date is shown as stored, with no parsing or formatting.
                        val date=stringResource(R.string.Date)+" : "+(job?.walkInInterviewDescription?.interviewDate?:"")
                        Text( modifier = Modifier
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 0.dp,
                            ).width(200.dp),
                            fontSize= 13.sp,
                            fontWeight= FontWeight.W400,
                            text = date,
                            style = MaterialTheme.typography.subtitle2,
                        )



                    }

                    Row(modifier = Modifier,
                        horizontalArrangement= Arrangement.Start,
                        verticalAlignment=Alignment.Top,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Timer,
                            contentDescription = "Build",
                            modifier = Modifier.padding(
                                start=0.dp,
                                top=9.dp,
                                end=5.dp,
                                bottom=0.dp
                            ).height(16.dp), tint = Color.Gray
                        )
                        // The interview time is also shown as stored.
                        val time=stringResource(R.string.InterViewTiming)+" : "+(job?.walkInInterviewDescription?.interviewTime?:"")
                        // The 10dp bottom padding matches the salary row, so both card variants
                        // end with the same spacing.
                        Text( modifier = Modifier
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp,
                                bottom = 10.dp,
                            ).width(200.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            text = time,
                            style = MaterialTheme.typography.subtitle2
                        )



                    }

                }


            }
        }

    }

}


// Paged list of all job types, followed by a loading or error row for the current load state.
@Composable
fun AllinJobList(
    allTypeJobList: Flow<PagingData<AllinJob>>,
    navController: NavController,
    allinJobViewModel: AllinJobViewModel,
    governmentJobViewModel: GovernmentJobViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    jobViewModel: JobViewModel
) {
    // Read once per composition and passed to every row, so rows do not look up the service
    // themselves.
    val context = LocalContext.current
    val manager =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val retry = remember { mutableStateOf(0) }
    // The paging flow is collected into lazy items that the LazyColumn below reads. Passing a new
    // Flow instance gives a new collection, which starts loading from the beginning.
    val items = allTypeJobList.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        // Each loaded entry is drawn by AllinJobListItem, which receives the job, the connectivity
        // manager, the context and every view model.
        items(items) { job ->
            AllinJobListItem(job, manager, walkInJobViewModel, navController, governmentJobViewModel, jobViewModel,context,allinJobViewModel)
        }

        when {
            // The branches are tested in order and the first match wins, so at most one extra row
            // is added. For example, a refresh that is Loading while append is in Error shows only
            // the full-list loading row.
            items.loadState.refresh is LoadState.Loading -> {
                // fullListLoadingItem() runs while the list is built, and the value it returns
                // becomes the item's content.
                item(content = fullListLoadingItem())
            }
            // A loading footer appears only while the refresh is not loading, meaning the list
            // already has a first page.
            items.loadState.append is LoadState.Loading -> {
                item(content = loadingFooterItem())
            }
            // A refresh error is only reached when neither the refresh nor the append is loading.
            items.loadState.refresh is LoadState.Error -> {
                // The cast matches the branch test above. The error and the items go to
                // AllinJobListErrorItem.
                val e = items.loadState.refresh as LoadState.Error
                item { AllinJobListErrorItem(e, items) }
            }
            items.loadState.append is LoadState.Error -> {
                val e = items.loadState.append as LoadState.Error
                // An append error comes last, so a loading or failed refresh takes precedence over
                // it.
                item { AllinJobListFooterError(e, items) }
            }
        }
    }
}


// Draws one government job as a card with its logo, title and details.
@Composable
fun GovernmentJobItem(
    job: GovernmentJob? = null,
    navController: NavController,
    governmentJobViewModel: GovernmentJobViewModel
) {

    // The outer column paints the list background around the card. The card itself has 8dp padding
    // on every side.
    Column(
        modifier = Modifier
            .background(color = Color(android.graphics.Color.parseColor("#F6F6F6"))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            elevation = 6.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {


                Row(
                    modifier = Modifier.padding(start = 260.dp, top = 30.dp, end = 0.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The context is read here for the image request builder.
                    var context= LocalContext.current

                    // The image request takes the job's logo path directly, so a null job or path
                    // gives the request null data.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context).data(
                                data = job?.logoVirtualPath
                            ).apply(block = fun ImageRequest.Builder.() {
                                // Scale.FILL asks Coil to fill the 70dp target size instead of
                                // fitting inside it.
                                scale(Scale.FILL)

                                // The placeholder drawable comes from Coil's own resources and is
                                // shown while the logo loads.
                                placeholder(coil.base.R.drawable.notification_action_background)
                            }).build()
                        ),
                        job?.jobTitle,
                        modifier = Modifier
                            .size(70.dp)

                    )
                }
                // The click handler's order matters. jobId and navController are written into the
                // view model before the disabledNavigation check, so a blocked tap still
                // overwrites them. A null job gives jobId the text "null" and skips
                // allGovernmentJob, yet navigation still happens. After navigating, the flag is
                // set and a coroutine clears it later.
                Row(
                    modifier = Modifier.padding(start = 268.dp, top = 25.dp, end = 0.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The button shows the View label on a filled green shape.
                    Button(
                        enabled = true,
                        onClick = {
                            governmentJobViewModel.jobId = (job?.id).toString()
                            governmentJobViewModel.navController = navController
                            if (governmentJobViewModel.disabledNavigation) return@Button
                            job?.let { governmentJobViewModel.allGovernmentJob(it) }
                            navController.navigate(NavigationItems.GovernmentJobDescriptionScreen.route)
                            governmentJobViewModel.disabledNavigation = true
                            CoroutineScope(Dispatchers.IO).launch {
                                // Worked example: a tap at 0s navigates and sets the flag, a tap
                                // at 2s returns early, and taps after 4s navigate again. The wait
                                // runs on Dispatchers.IO.
                                delay(4000)
                                // The reset runs in a new CoroutineScope that is not tied to this
                                // composition, so it still happens after the screen has left.
                                governmentJobViewModel.disabledNavigation = false
                            }
                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#38A78A")),
                            contentColor = Color.White
                        ),
                    ) {
                        // Draws the same button label as the all-types card's view buttons,
                        // invoked with the button content's scope.
                        viewButtonLabel().invoke(this)
                    }
                }

                // The text column uses the same padding as the all-types card, so the two card
                // kinds line up.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,


                    ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // orEmpty turns a missing title into empty text. The row width and weight
                        // match the all-types card's title.
                        Text(
                            text = job?.jobTitle.orEmpty(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
                                .width(220.dp)
                                .weight(0.8f),

                            color = Color(android.graphics.Color.parseColor("#38A78A")),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A missing company name shows as empty gray text.
                        Text(
                            text = job?.companyName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
                                .width(230.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                       

                        Icon(
                            imageVector = Icons.Filled.Construction,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 14.dp, end = 5.dp, bottom = 0.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )

                        // The label, separator and trade name are joined, and orEmpty leaves only
                        // the label and " : " when the name is missing.
                        Text(
                            text = stringResource(id = R.string.JOBTrade) + " : " + job?.trade?.masterName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 13.dp, end = 20.dp, bottom = 0.dp)
                                .width(220.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Filled.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 9.dp, end = 5.dp, bottom = 0.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )

                        // Location comes from master data, the same source the all-types card uses
                        // for non-walk-in jobs.
                        Text(
                            text = stringResource(id = R.string.Location) + " : " + job?.location?.masterName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                                .width(200.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Accessibility,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 9.dp, end = 5.dp, bottom = 0.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )

                        // Experience has no fixed width, so a long value uses the rest of the row.
                        Text(
                            text = stringResource(id = R.string.Experience) + " : " + job?.experience?.masterName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Filled.AccountBalanceWallet,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 9.dp, end = 5.dp, bottom = 0.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )

                        // Unlike the all-types card, this last row has no bottom padding of its
                        // own. The enclosing column's 10dp bottom padding ends the card.
                        Text(
                            text = stringResource(id = R.string.Salary) + " : " + job?.salary?.masterName.orEmpty(),
                            modifier = Modifier
                                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            style = MaterialTheme.typography.subtitle2,
                            

                            )
                    }
                }


            }

        }

    }
}


/**
 * Paged list of government jobs. Its loading rows are LoadingView and LoadingItem directly, while
 * item and error rows come from slot factories that are invoked in place.
 */
@Composable
fun GovernmentJobList(
    governmentJobList: Flow<PagingData<GovernmentJob>>,
    navController: NavController,
    governmentJobViewModel: GovernmentJobViewModel
) {
    // The flow is collected into lazy items. Passing a new Flow instance starts a new collection.
    val lazyGovernmentJobItems = governmentJobList.collectAsLazyPagingItems()

    LazyColumn(modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))) {
        // GovernmentJobItemSlot(view model, nav controller) returns a function, which is called
        // right away with the item scope and the current entry.
        items(lazyGovernmentJobItems) { governmentJob ->
            GovernmentJobItemSlot(governmentJobViewModel, navController)(this, governmentJob)

        }
        when {
            // The branches are checked in order, so at most one trailing row appears. For example,
            // an initial load that is still running shows only LoadingView, even if append has
            // failed.
            lazyGovernmentJobItems.loadState.refresh is LoadState.Loading -> {
                item { LoadingView() }
            }

            // The append loading row only appears when the refresh is not loading.
            lazyGovernmentJobItems.loadState.append is LoadState.Loading -> {
                item { LoadingItem() }
            }

            // A refresh error is reached only when nothing is loading.
            lazyGovernmentJobItems.loadState.refresh is LoadState.Error -> {
                val e = lazyGovernmentJobItems.loadState.refresh as LoadState.Error
                item {
                    // The slot factory gets the error and the items, and its result is invoked
                    // with the item scope.
                    GovernmentJobRefreshErrorSlot(e, lazyGovernmentJobItems)(this)
                }
            }

            // An append error is checked last, after both loading states and the refresh error.
            lazyGovernmentJobItems.loadState.append is LoadState.Error -> {
                val e = lazyGovernmentJobItems.loadState.append as LoadState.Error
                item {
                    // Built the same way as the refresh error row, but from the append error.
                    GovernmentJobAppendErrorSlot(e, lazyGovernmentJobItems)(this)
                }
            }
        }
    }

}

/**
 * Entry composable for the job screen. It logs one analytics event and hands all its view models
 * to JobCategory without using any of them itself.
 */
@Composable
fun JobsScreen(
    navController: NavController,
    jobViewModel: JobViewModel,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    governmentJobViewModel:GovernmentJobViewModel,
    allinJobViewModel:AllinJobViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    // Track screen view
    val context = LocalContext.current
    // LaunchedEffect keyed on Unit runs once each time this composable enters composition.
    // Recomposition does not log again, but leaving and returning does.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        // The bundle carries one string parameter naming the screen, sent with the event below.
        val bundle = Bundle()
        bundle.putString("screen_name", "job_screen")
        // FirebaseAnalytics.getInstance takes the current context and logs the event
        // asynchronously, off the composition path.
        FirebaseAnalytics.getInstance(context).logEvent("job_screen_view", bundle)
    }



    // Padding comes before background in the modifier chain, so the 70dp bands at the top and
    // bottom are not painted with this background color.
    Column(
        modifier = Modifier
            .padding(vertical = 70.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6"))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All navigation and view model state is passed through to JobCategory. This screen adds
        // nothing but the padding, the background and the analytics event.
        JobCategory(
            navController = navController,
            profileViewModel = profileViewModel,
            candidateViewModel = candidateViewModel,
            jobViewModel = jobViewModel,
            walkInJobViewModel = walkInJobViewModel,
            governmentJobViewModel = governmentJobViewModel,
            allinJobViewModel = allinJobViewModel,
            dataStoreViewModel = dataStoreViewModel
        )

    }
}
