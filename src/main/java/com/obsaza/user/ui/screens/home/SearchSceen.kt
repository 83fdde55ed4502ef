/*
 * Renders the job search screen: a search bar with live suggestions, above a paged list of result
 * cards. JobsSearchScreen takes a paging flow from JobViewModel each time its search text changes.
 * It hands that flow to JobSearchList, which collects it once and passes the same lazy items to
 * three section builders inside one LazyColumn. Each result card is a JobSearchItem, and its
 * button gets its click handler from JobItemClickAction. JobSearchBar keeps its text, dialog and
 * focus flags in remembered state, and it starts submitSearch or submitSuggestion in a coroutine
 * scope tied to the bar's time in composition.
 */
package com.obsaza.user.ui.screens.home

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import com.obsaza.user.data.model.job.Job
import com.obsaza.user.ui.screens.candidate.CandidateViewModel
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.screens.governmentjob.GovernmentJobViewModel
import com.obsaza.user.ui.screens.job.JobViewModel
import com.obsaza.user.ui.screens.profile.ProfileViewModel
import com.obsaza.user.ui.screens.walkIn.WalkInJobViewModel
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Draws one result as a fixed-size card: title and company on the left, a logo on the right, then
 * trade, experience and location rows, then an apply button. Every field is read through a
 * null-safe call, so a null job still draws an empty card with its icons and an unlabeled button.
 */
@Composable
fun JobSearchItem(
    job: Job? = null,
    navController: NavController,
    jobViewModel: JobViewModel,
    governmentJobViewModel: GovernmentJobViewModel,
    walkInJobViewModel: WalkInJobViewModel
) {
    // The connectivity manager and context are not used for drawing; they are only passed to
    // JobItemClickAction so the button handler can check the network and show messages.
    val connectivityManager =
        LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val context = LocalContext.current

    Column(
        modifier = Modifier.background(
            color = Color(android.graphics.Color.parseColor("#F6F6F6"))
        )
    ) {
        // The card is fixed at 265 by 190 dp, so any long content has to fit inside this box.
        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .width(265.dp)
                .height(190.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 6.dp
        ) {

            // Vertical scrolling is needed because the title and company may wrap onto unlimited
            // lines; without it, text taller than 190 dp would be cut off with no way to reach it.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                // The logo URL prefers the job's own logo and falls back to the employer's logo.
                val jobUrl =  if (job?.logoVirtualPath != null) {
                    job.logoVirtualPath.toString()
                  }
                    else {
                        // If the job or employer is null, Kotlin's toString on a nullable value
                        // gives the text "null" instead of a null value, and that text is what the
                        // image painter receives.
                        job?.employer?.logoVirtualPath.toString()
                    }

                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 5.dp)

                    ) {
                        // The title is fixed at 180 dp wide, while the company below uses 180 dp
                        // only as a maximum; together they leave room for the 50 dp logo in the
                        // same SpaceBetween row.
                        job?.jobTitle?.let {
                            Text(
                                text = it,
                                modifier = Modifier.width(180.dp),
                                color = Color(android.graphics.Color.parseColor("#2258d4")),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400,
                                softWrap = true,
                                maxLines = Int.MAX_VALUE, // Allow multiple lines
                                style = MaterialTheme.typography.subtitle2
                            )
                        }
                        // This line is drawn only when companyName is non-null; it is gray to set
                        // it apart from the blue title.
                        job?.companyName?.let {
                            Text(
                                text = it,
                                modifier = Modifier.widthIn(max = 180.dp),
                                color = Color.Gray,
                                fontWeight = FontWeight.W400,
                                softWrap = true,
                                maxLines = Int.MAX_VALUE, // Allow multiple lines
                                style = MaterialTheme.typography.subtitle2
                            )
                        }
                    }

                    Column {
                        // The painter loads the URL asynchronously with Coil; the job title
                        // doubles as the image's accessibility description.
                        Image(
                            painter = rememberAsyncImagePainter(jobUrl),
                            contentDescription = job?.jobTitle,
                            modifier = Modifier.size(50.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .padding(10.dp)
                ) {
                    // Trade, experience and location each follow the same pattern: the gray icon
                    // always draws, and the text appears only when the master name is non-null.
                    val trade = job?.trade?.masterName

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Construction,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )
                        // The leading spaces in the text act as the gap between the icon and the
                        // label, because the Row sets no spacing of its own.
                        trade?.let {
                            Text(
                                text = "  $it ",
                                fontSize = 13.sp,
                                fontWeight = FontWeight.W400,
                                style = MaterialTheme.typography.subtitle2
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))

                    val experience = job?.experience?.masterName
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Accessibility,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )
                        experience?.let {
                            Text(
                                text = "  $it",
                                fontSize = 13.sp,
                                fontWeight = FontWeight.W400,
                                style = MaterialTheme.typography.subtitle2
                            )

                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // This full-width SpaceBetween row holds only the location group, so that
                    // group sits at the start.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            val city = job?.location?.masterName
                            Icon(
                                imageVector = Icons.Filled.LocationOn,
                                contentDescription = "Build",
                                modifier = Modifier
                                    .padding(top = 2.dp)
                                    .height(16.dp),
                                tint = Color.Gray

                            )
                            city?.let {
                                Text(
                                    text = "  $it",
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.W400,
                                    style = MaterialTheme.typography.subtitle2
                                )
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                ) {
                    // The button label depends on the applied flag; the click handler is built
                    // once per composition from the same job and view models that the card shows.
                    Button(
                        // Opens the description screen that matches the job type, or shows the offline message.
                        onClick = JobItemClickAction(connectivityManager, job, jobViewModel, navController, governmentJobViewModel, walkInJobViewModel, context),
                        modifier = Modifier,
                        shape = RoundedCornerShape(8.dp), // 8.dp corner radius
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#2970FF")),
                            contentColor = Color.White
                        )
                    ) {

                        // With a null job the button draws with no label at all.
                        if (job != null) {
                            // Comparing with true treats a null isAlreadyApplied the same as
                            // false, so an unknown status shows "Apply Now".
                            if (job.isAlreadyApplied == true) {
                                Icon(
                                    imageVector = Icons.Default.TaskAlt,
                                    contentDescription = "done",
                                    modifier = Modifier
                                        .height(18.dp)
                                        .padding(end = 2.dp)
                                )
                                Text(
                                    text = "Applied",
                                    style = MaterialTheme.typography.button,
                                    fontSize = 12.sp
                                )
                            } else {
                                Text(
                                    text = "Apply Now",
                                    style = MaterialTheme.typography.button,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }

            }
        }

    }
}

/**
 * Collects the paging flow into lazy items and feeds those same items to the regular, government
 * and walk-in sections. All three sections share one LazyColumn, so they scroll together as a
 * single list.
 */
@Composable
fun JobSearchList(
    jobList: Flow<PagingData<Job>>,
    navController: NavController,
    jobViewModel: JobViewModel,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    governmentJobViewModel: GovernmentJobViewModel
) {

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        val context = LocalContext.current
        val connectivityManager =
            LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


        val userId = dataStoreViewModel.getCandidateId()
        val currentPage = remember {
            mutableStateOf(0)
        }

        // LazyColumn to display job items
        val lazyPagingItems = jobList.collectAsLazyPagingItems()
        val jobDetailsSearch = jobViewModel.getSearchResponse()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 8.dp)
        ) {

            // The gray background matches the screen and the card wrapper, so gaps between cards
            // show the same color.
            LazyColumn(
                modifier = Modifier
                    .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
            ) {

                // JobSearchSection returns a function that is applied to this item's scope, so all
                // of its content lives inside one lazy item.
                item {
                    JobSearchSection(
                        lazyPagingItems,
                        connectivityManager,
                        jobViewModel,
                        navController,
                        context,
                        governmentJobViewModel,
                        walkInJobViewModel
                    ).invoke(this)

                }

                    // Unlike the other two sections, GovtJobsSection is called directly in the
                    // list builder rather than wrapped in an item block.
                    GovtJobsSection(
                        lazyPagingItems,
                        connectivityManager,
                        governmentJobViewModel,
                        navController,
                        context,
                        jobViewModel,
                        walkInJobViewModel
                    )

                // WalkInJobsItem, like JobSearchSection, returns a function that is then invoked
                // with the item scope.
                item {
                    WalkInJobsItem(
                        lazyPagingItems,
                        connectivityManager,
                        walkInJobViewModel,
                        navController,
                        context,
                        jobViewModel,
                        governmentJobViewModel
                    )(this)
                }

            }
        }
    }
}

/**
 * Stacks the search bar above the result list inside a 70 dp vertical inset. The list is drawn
 * only after a paging flow has been taken from the view model.
 */
@Composable
fun JobsSearchScreen(
    navController: NavController,
    jobViewModel: JobViewModel,
    profileViewModel: ProfileViewModel,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel,
    walkInJobViewModel: WalkInJobViewModel,
    governmentJobViewModel: GovernmentJobViewModel
) {
    val context = LocalContext.current


    // The flow starts as null, so on the first composition only the search bar is drawn.
    val jobPagingListState =
        remember { mutableStateOf<Flow<PagingData<Job>>?>(null) }

    // The effect is keyed on searchText, so it runs again whenever that value differs between
    // compositions. Each run replaces the stored flow with the view model's debounced paging flow,
    // and JobSearchList then collects the new flow.
    LaunchedEffect(jobViewModel.searchText) {
        jobPagingListState.value = jobViewModel.getJobPagingListWithDebounce
    }

    Column(
        modifier = Modifier
            .padding(
                vertical = 70.dp
            )
            .background(
                color = Color(android.graphics.Color.parseColor("#F6F6F6"))
            ),


        ) {



        // The candidate id may be null; it is passed unchanged to the search bar for use when
        // submitting.
        val candidateId = dataStoreViewModel.getCandidateId()

        JobSearchBar(jobViewModel, navController, candidateId, candidateViewModel)

            // The null check is the only gate on the list. Once any flow has been stored, the list
            // stays on screen while later flows replace it.
            val jobPagingList = jobPagingListState.value
            if (jobPagingList != null) {
                JobSearchList(
                    jobPagingList,
                    navController,
                    jobViewModel,
                    profileViewModel,
                    candidateViewModel,
                    dataStoreViewModel,
                    walkInJobViewModel,
                    governmentJobViewModel
                )
            }

    }
}

/**
 * Shows a text field and a search button. While the user types, it also shows a box of suggestions
 * from the view model. The field shows the view model's last search response until the user types,
 * and after that it shows the typed query.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun JobSearchBar(
    jobViewModel: JobViewModel,
    navController: NavController,
    candidateId: UUID?,
    candidateViewModel: CandidateViewModel
) {
    // searchQueryText holds what the user typed, while selectedSearchText holds the text shown
    // before typing starts.
    val searchQueryText = remember { mutableStateOf("") }
    val selectedSearchText = remember { mutableStateOf("") }
    // openDialog starts as true and is set back to true on every keystroke, so the suggestion box
    // can reopen after being closed.
    val openDialog = remember { mutableStateOf(true) }
    // openSearch is cleared on the first keystroke and stays cleared until the clear action
    // changes it, which decides which text the field shows.
    val openSearch = remember { mutableStateOf(true) }
    // These placeholder suggestions are replaced once the query passes one character. The box
    // needs more than three characters, so it always shows the view model's list.
    var suggestionList: List<String> = listOf("Suggestion 1", "Suggestion 2", "Suggestion 3")
    val jobSearch = remember { mutableStateOf(true) }
    val context = LocalContext.current
    val response = jobViewModel.getSearchResponse()


    // Launched searches run in this scope, which is cancelled when the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()


    // This runs during composition, so getSuggestion is called on every recomposition while the
    // query is at least two characters. For example, typing "an" fetches suggestions, but "a" does
    // not.
    if (searchQueryText.value.length > 1) {
        jobViewModel.getSuggestion(searchQueryText.value)
        suggestionList = jobViewModel.suggestionList
    }



    // Layout for search field
    Column(
        modifier = Modifier
            .padding(bottom = 0.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        // Search field and icon button
        Row(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 8.dp)
                .height(53.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Whenever the query is empty, the shown text is rebuilt from the search response on
            // each composition. Because string interpolation is used, a null response becomes the
            // text "null".
            if (searchQueryText.value.isEmpty()) {
                selectedSearchText.value = "${jobViewModel.getSearchResponse()}"
            }

            // With openSearch true and an empty query, the field shows the earlier response. As
            // soon as onValueChange fires, openSearch becomes false and the field shows the typed
            // query instead.
            TextField(
                value = if (openSearch.value && searchQueryText.value.isEmpty()) {
                    selectedSearchText.value
                } else {
                    searchQueryText.value
                },
                onValueChange = {
                    searchQueryText.value = it
                    openDialog.value = true
                    selectedSearchText.value = ""
                    openSearch.value = false
                },
                modifier = Modifier.weight(1f),
                placeholder = {
                    Text(
                        text = "Search here",
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.subtitle1
                    )
                },
                trailingIcon = {
                    if (searchQueryText.value.length > 3 || selectedSearchText.value.length > 3) {
                        // The clear icon appears once either text is longer than three characters.
                        // For example, "java" (4) shows it, but "php" (3) does not.
                        Icon(
                            imageVector = Icons.Outlined.Close,
                            contentDescription = "Build",
                            modifier = Modifier
                                .size(25.dp)
                                .clickable {
                                    // ClearSearchAndCloseAction builds a handler, and the trailing
                                    // () calls it straight away on each click.
                                    ClearSearchAndCloseAction(
                                        coroutineScope,
                                        openSearch,
                                        searchQueryText,
                                        selectedSearchText
                                    )()
                                },
                            tint = Color(android.graphics.Color.parseColor("#3F7EFF"))
                        )
                    }
                },
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // Icon button

            IconButton(
                onClick = {
                    // Perform search action here
                    if (searchQueryText.value.length > 3) {
                        // The button does nothing for queries of three characters or fewer, the
                        // same limit as the suggestion box. submitSearch runs in a coroutine, so
                        // it may suspend without blocking the UI.
                        coroutineScope.launch {
                            submitSearch(
                                jobViewModel,
                                openDialog,
                                candidateId,
                                navController,
                                searchQueryText,
                                jobSearch
                            )
                        }
                    }
                },
                modifier = Modifier.padding(start = 8.dp),
                content = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "Search Icon"
                    )
                }
            )


        }
        // Three conditions must all hold for the box to show: a query longer than three
        // characters, an open dialog flag, and a non-empty list. Clearing openDialog hides the box
        // until the next keystroke.
        if (searchQueryText.value.length > 3 && openDialog.value && suggestionList.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxHeight(fraction = 0.6f)
                    .padding(
                        top = 10.dp
                    )
            ) {
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(20.dp)
                        .fillMaxWidth()
                        .align(Alignment.TopStart)
                ) {
                    // The query is not lowercased here. Case is ignored by contains instead, so
                    // "deve" matches "Android Developer".
                    val lowerCaseQuery = searchQueryText.value
                    val suggestions =
                        suggestionList.filter { it.contains(lowerCaseQuery, ignoreCase = true) }
                    suggestions.forEach { suggestion ->
                        Text(
                            text = suggestion,
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // Handle suggestion click
                                    coroutineScope.launch {
                                        // Tapping a suggestion submits that suggestion's text in a
                                        // coroutine, rather than the partial query typed so far.
                                        submitSuggestion(
                                            jobViewModel,
                                            suggestion,
                                            openDialog,
                                            candidateId,
                                            navController,
                                            searchQueryText,
                                            jobSearch
                                        )
                                    }
                                }
                        )
                    }
                }
            }
        }


    }

}
