/*
 * Builds the training course screen in Compose: a search field with suggestions, a horizontally
 * scrolling row of trade cards, and a paged list of courses below them. CourseScreen wraps
 * SearchBar, which keeps the search text, a suggestion-box flag and a jobSearch flag, and passes
 * the current jobSearch value to TradeList. TradeList keeps its own selected trade and trade flag,
 * and those two flags decide which CourseViewModel paging flow goes to CourseList. CourseList
 * collects that flow into lazy paging items, draws one entry per item and adds a loader or error
 * row chosen from the paging load state. Every state change is sent to CourseViewModel methods,
 * either directly during composition or from coroutine scopes remembered by the composables.
 */
package com.obsaza.user.ui.screens.training

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.AddLocation
import androidx.compose.material.icons.filled.EventSeat
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.gms.location.LocationRequest
import com.obsaza.user.R
import com.obsaza.user.data.model.master.Master
import com.obsaza.user.data.model.training.Course
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.state.LoadingItem
import com.obsaza.user.ui.state.LoadingView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * Draws one course as an elevated card on a grey strip: a logo row and an action button row pushed
 * right by fixed start padding, then the name, organization and five icon-and-text detail rows.
 */
@SuppressLint("UnrememberedMutableState", "AutoboxingStateCreation")
@Composable
fun CourseItem(course: Course? = null, navController: NavController, courseViewModel: CourseViewModel) {


    Column(modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))) {
        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth(),
            RoundedCornerShape(8.dp),
            elevation = 6.dp
        ) {
            Column {
                Row(
                    modifier = Modifier.padding(start = 260.dp, top = 14.dp)
                ) {

                    // The image request builder needs an Android context, so it is read here
                    // inside the composable.
                    val context = LocalContext.current

                    // The course's own logo path wins when it is neither null nor empty; otherwise
                    // the training partner's path is used. For example, an empty course path with
                    // a partner path set loads the partner logo.
                    var logoVirtualPath = if (!course?.logoVirtualPath.isNullOrEmpty()) {
                        course?.logoVirtualPath
                    } else {
                        course?.trainingPartner?.logoVirtualPath
                    }

                    // The painter is remembered across recompositions. The placeholder drawable
                    // shows until the image arrives, and Scale.FILL fills the 70 dp box.
                    val image = rememberAsyncImagePainter(
                        ImageRequest.Builder(context).data(logoVirtualPath.toString())
                            .apply {
                                scale(Scale.FILL)
                                placeholder(coil.base.R.drawable.notification_action_background)
                            }.build()
                    )
                    // The accessibility text is always the partner's organization name, even when
                    // the course's own logo was chosen above.
                    Image(
                        painter = image,
                        contentDescription = course?.trainingPartner?.organizationName,
                        modifier = Modifier.size(70.dp)
                    )

                }

                Row(
                    modifier = Modifier.padding(start = 268.dp, top = 16.dp, bottom = 10.dp)
                ) {
                    // CourseItemClickAction is called during composition and must return the click
                    // lambda. It is rebuilt on each recomposition with the current course, view
                    // model and navController.
                    Button(
                        onClick = CourseItemClickAction(course, courseViewModel, navController),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(android.graphics.Color.parseColor("#2970FF")),
                            contentColor = Color.White
                        )
                    ) {
                        // The label is the fixed IN_PROGRESS resource string and does not depend
                        // on any course field.
                        Text(text = stringResource(R.string.IN_PROGRESS))
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
                ) {
                    Row {
                        Text(
                            text = course?.courseName.toString(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp)
                                .width(210.dp),
                            color = Color(android.graphics.Color.parseColor("#2258d4")),
                            fontSize = 16.sp,
                            style = MaterialTheme.typography.subtitle2,
                            fontWeight = FontWeight.W400,
                        )
                    }
                    // The organization name uses the same fallback as the logo: the course value
                    // if it is non-empty, else the training partner's.
                    Row {
                        Text(
                            text = if (!course?.organizationName.isNullOrEmpty()) {
                                course?.organizationName
                            } else {
                                course?.trainingPartner?.organizationName
                            }.toString(),
                            modifier = Modifier
                                .padding(start = 5.dp, top = 5.dp)
                                .width(210.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            style = MaterialTheme.typography.subtitle2,
                            fontWeight = FontWeight.W400,
                        )
                    }
                    // Each detail row below pairs a grey 16 dp icon with text built as the
                    // resource label, then " : ", then the value. Duration, location and education
                    // take masterName from their master objects.
                    Row {
                        Icon(
                            imageVector = Icons.Filled.Timer,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 10.dp, end = 5.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )
                        Text(
                            text = stringResource(R.string.courseDuration) + " : " + course?.courseDuration?.masterName,
                            modifier = Modifier
                                .padding(top = 9.dp, end = 20.dp)
                                .width(210.dp),
                            fontSize = 13.sp,
                            style = MaterialTheme.typography.subtitle2,
                            fontWeight = FontWeight.W400,
                        )
                    }
                    Row {
                        Icon(
                            imageVector =
                            Icons.Filled.AccountBalanceWallet,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 10.dp, end = 5.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )
                        // The fee is passed through toInt before it is joined into the text, so
                        // only the integer part is shown.
                        Text(
                            text = stringResource(R.string.CourseFee) + " : " + course?.courseFee?.toInt(),
                            modifier = Modifier
                                .padding(top = 9.dp, end = 20.dp)
                                .width(210.dp),
                            fontSize = 13.sp,
                            style = MaterialTheme.typography.subtitle2,
                            fontWeight = FontWeight.W400,
                        )
                    }

                    Row {
                        Icon(
                            imageVector =
                            Icons.Filled.AddLocation,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 10.dp, end = 5.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )
                        Text(
                            text = stringResource(R.string.Location) + " : " + course?.location?.masterName,
                            modifier = Modifier
                                .padding(top = 9.dp, end = 20.dp)
                                .width(210.dp),
                            fontSize = 13.sp,
                            style = MaterialTheme.typography.subtitle2,
                            fontWeight = FontWeight.W400,
                        )
                    }

                    Row {
                        Icon(
                            imageVector = Icons.Filled.EventSeat,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 10.dp, end = 5.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )
                        // The seat count is joined with toString on the safe-call result.
                        Text(
                            text = stringResource(R.string.Seat) + " : " + course?.noOfSeats.toString(),
                            modifier = Modifier
                                .padding(top = 9.dp, end = 20.dp)
                                .width(210.dp),
                            fontSize = 13.sp,
                            style = MaterialTheme.typography.subtitle2,
                            fontWeight = FontWeight.W400,
                        )
                    }

                    Row {
                        Icon(
                            imageVector = Icons.Filled.School,
                            contentDescription = "Build",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 10.dp, end = 5.dp)
                                .height(16.dp),
                            tint = Color.Gray
                        )
                        Text(
                            text = stringResource(R.string.MinimumEducation) + " : " + course?.education?.masterName,
                            modifier = Modifier
                                .padding(top = 9.dp, end = 20.dp)
                                .width(210.dp),
                            fontSize = 13.sp,
                            style = MaterialTheme.typography.subtitle2,
                            fontWeight = FontWeight.W400,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a paged list of courses from the given flow, followed by at most one status row for
 * loading or errors.
 */
@Composable
fun CourseList(
    courseList: Flow<PagingData<Course>>,
    navController: NavController,
    courseViewModel: CourseViewModel
) {
    // Runs on every composition of CourseList, before the flow is collected.
    courseViewModel.getCourseResponseStatusCode()

    // collectAsLazyPagingItems subscribes to the flow within this composition. Reading an item by
    // index tells the paging library which position is in view, and that is what triggers loading
    // of further pages.
    val lazyCourseItems: LazyPagingItems<Course> = courseList.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        // One lazy item per position counted by itemCount. Each is handed to courseListItem with
        // the item read at that index.
        items(lazyCourseItems.itemCount) {
            courseListItem(course = lazyCourseItems[it], courseViewModel, navController = navController)
        }

        val loadState = lazyCourseItems.loadState

        loadState.run {
            // The when takes only the first branch that matches, so at most one status row is
            // added. For example, with refresh in Error and append in Loading, the second branch
            // matches and only the footer loader shows.
            when {
                // While the first page loads, the loader is added as an item sized to fill the
                // list.
                refresh is LoadState.Loading -> {
                    item {
                        courseScreenLambda2()
                    }
                }

                append is LoadState.Loading -> {
                    item {
                        courseScreenLambda3()
                    }
                }

                refresh is LoadState.Error -> {
                    item {
                        // The explicit cast is needed because refresh is a property read through
                        // the load-state receiver, where the compiler does not apply a smart cast.
                        val e = refresh as LoadState.Error
                        courseListRefreshError(
                            error = e,
                            lazyCourseItems = lazyCourseItems
                        )
                    }
                }
                append is LoadState.Error -> {
                    item {
                        // Same cast as for refresh. The error and the paging items go to the
                        // append-error row.
                        val e = append as LoadState.Error
                        courseListAppendError(
                            error = e,
                            lazyCourseItems = lazyCourseItems
                        )
                    }
                }
                else -> {
                }
            }
        }
    }
}

/**
 * Shows the trades as selectable cards, an empty message when there are none, and then exactly one
 * course list chosen by the trade flag and the search flag.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun TradeList(navController: NavController, courseViewModel: CourseViewModel, jobSearch: Boolean) {

    // Starts true, which selects the cached course list. It is remembered, so values set by
    // selectTrade survive recomposition.
    val jobSearchByrade = remember { mutableStateOf(true) }

    // Null until a trade card is tapped. Only the card equal to this value gets the blue border.
    val selectedTrade = remember { mutableStateOf<Master?>(null) }

    // Builds a location request with a 10000 ms interval and a 5000 ms fastest interval on each
    // composition. It is not remembered.
    val locationRequest = LocationRequest().apply {
        interval = 10000
        fastestInterval = 5000
    }

    val context = LocalContext.current

    // The trade list is requested on every composition of TradeList, before the list below is
    // read.
    courseViewModel.getCourseTradeList()

    val courseTradeListResponse = courseViewModel.courseTradeListResponse

    // The scope is tied to this composable, so coroutines launched from card taps are cancelled
    // when TradeList leaves the composition.
    val composableScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.padding(10.dp)
    ) {


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {



            // One fixed-size card of 100 by 125 dp per trade. The row scrolls sideways when the
            // cards are wider than the screen.
            for (trade in courseTradeListResponse) {


                Card(

                    modifier = Modifier

                        .clickable {
                            // Handle trade item click
                            composableScope.launch {

                                // Both state holders are passed in, so the view model receives the
                                // trade flag and the selection as mutable state from this
                                // composable.
                                courseViewModel.selectTrade(
                                    trade,
                                    jobSearchByrade,
                                    selectedTrade
                                )
                            }


                        }

                        .padding(horizontal = 5.dp)

                        .width(100.dp)
                        .height(125.dp),

                    shape = RoundedCornerShape(10.dp),
                    backgroundColor = Color.White, // Set card background color
                    border = if (selectedTrade.value == trade) {
                        // The border uses == on Master, so highlighting follows that type's
                        // equality and not object identity.
                        BorderStroke(2.dp, Color(android.graphics.Color.parseColor("#2970FF")))
                    } else {
                        null
                    },
                    elevation = 10.dp
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The logo is drawn only when the trade has a path. A trade without one
                        // shows just its name.
                        trade.logoVirtualPath?.let {
                            val logoPainter = rememberAsyncImagePainter(it)
                            Image(
                                painter = logoPainter,
                                contentDescription = "Andy Rubin",
                                contentScale = ContentScale.FillWidth,
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .size(45.dp)
                            )
                        }

                        // The name text is skipped when masterName is null, so a trade with
                        // neither field gives an empty white card.
                        trade.masterName?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(vertical = 5.dp), // Add padding
                                color = Color.Black,

                                fontSize = 13.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }


            }
        }
    }

    // The message is placed after the trade row, in the caller's layout and not inside this
    // Column. The course list branches below still run when there are no trades.
    if (courseTradeListResponse.isEmpty()) {
        // Content for when there are no trades
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Coming Soon")
        }
    }

    // Branches are chosen from two flags. A false jobSearchByrade with jobSearch true shows the
    // uncached paging list. A true jobSearchByrade with jobSearch true shows the cached list. A
    // false jobSearch resets the flag and shows the uncached list.
    if (!jobSearchByrade.value && jobSearch) {
        // Takes the flow returned by getCoursePagingListWithOutCached on each composition in this
        // branch and hands it to CourseList.
        var coursePagingList =
            courseViewModel.getCoursePagingListWithOutCached()
        CourseList(coursePagingList, navController, courseViewModel)
        // Writes the string form of getCoursePagingList's return value to standard output, which
        // means that method is also called in this branch.
        System.out.println("${courseViewModel.getCoursePagingList()}" + "coursePagingList ")
    }

    // The three conditions exclude each other and together cover every flag combination, so
    // exactly one CourseList is composed each time.
    if (jobSearch && jobSearchByrade.value) {
        var coursePagingList =
            courseViewModel.getCoursePagingList()
        CourseList(coursePagingList, navController, courseViewModel)
        // The view model's searchText is cleared after the cached list has been handed to
        // CourseList.
        courseViewModel.searchText = ""
    }

    // When jobSearch is false, the trade flag is set back to true. Once jobSearch becomes true
    // again and no trade sets the flag false, the cached branch above runs instead of the uncached
    // one.
    if (!jobSearch) {
        jobSearchByrade.value = true
        var coursePagingList =
            courseViewModel.getCoursePagingListWithOutCached()
        CourseList(coursePagingList, navController, courseViewModel)

    }
}

/**
 * Draws the search row and the suggestion box, then draws TradeList beneath them with the current
 * jobSearch value.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun SearchBar(
    courseViewModel: CourseViewModel,
    navController: NavController,
    dataStoreViewModel: DataStoreViewModel
) {

    // The candidate id is read from the data store view model on each composition and is passed to
    // both search actions.
    val userId = dataStoreViewModel.getCandidateId()

    var searchText: MutableState<String> = remember { mutableStateOf("") }
    // Starts true, and every edit sets it true again. The suggestion box needs it true as well as
    // more than three characters of text.
    val openDialog = remember { mutableStateOf(true) }
    // Three fixed entries are the default list. They are replaced by the view model's list once
    // the text is at least two characters long.
    var allSuggestionList =
        listOf("Suggestion 1", "Suggestion 2", "Suggestion 3")
    val scope = rememberCoroutineScope()

    // Starts true. Its value goes to TradeList, so any change to it recomposes TradeList with the
    // new value.
    var jobSearch = remember { mutableStateOf(true) }

    val context = LocalContext.current

    // Runs on every composition while the text has two or more characters, not only when the text
    // changes. With two or three characters, suggestions are fetched but the box stays hidden
    // until a fourth character.
    if (searchText.value.length > 1) {
        courseViewModel.getSuggestion(searchText.value)
        allSuggestionList = courseViewModel.suggestionList
    }

    Column(
        modifier = Modifier
            .padding(bottom = 0.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 8.dp)
                .height(53.dp)
                .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {
            TextField(
                value = searchText.value,
                onValueChange = { newText ->
                    searchText.value = newText
                    openDialog.value = true
                },
                modifier = Modifier.weight(1f),
                placeholder = { courseScreenLambda4() },
                trailingIcon = {
                    if (searchText.value.length > 3) {
                        Icon(
                            imageVector = Icons.Outlined.Close,
                            contentDescription = "Build",
                            modifier = Modifier
                                .size(25.dp)
                                .clickable(onClick = SearchBarResetAction(searchText, jobSearch)),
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

            IconButton(
                onClick = {
                    if (searchText.value.length > 3) {
                        scope.launch {
                            courseViewModel.searchBarClearSearch(openDialog, userId, searchText, jobSearch)
                        }
                    }
                },
                modifier = Modifier.padding(start = 8.dp)
            ) {
                courseScreenLambda5()
            }
        }

        // Suggestions show only when the text has more than three characters, the box flag is true
        // and the current list is not empty.
        if (searchText.value.length > 3 && openDialog.value) {
            if (allSuggestionList.isNotEmpty()) {

                // fillMaxHeight(0.6f) limits the box to 60 percent of the height available to it.
                Box(modifier = Modifier
                    .fillMaxHeight(0.6f)
                    .padding(top = 10.dp)) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .background(color = Color.White)
                            .padding(20.dp)
                            .fillMaxWidth()
                    ) {

                        // The list is filtered again here, ignoring case: "WELD" keeps "Welding".
                        // If nothing matches, an empty white box remains, because only the
                        // unfiltered list is checked for emptiness.
                        var filteredSuggestions = allSuggestionList
                            .filter { suggestion ->
                                suggestion.contains(searchText.value, true)
                            }
                        for (suggestion in filteredSuggestions) {
                            Text(
                                text = suggestion,
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth()
                                    .clickable {
                                        // Tapping a suggestion launches searchBarSuggestionSearch
                                        // with that text and with the same state holders and user
                                        // id that the search button passes.
                                        scope.launch {
                                            courseViewModel.searchBarSuggestionSearch(
                                                suggestion,
                                                openDialog, userId, searchText, jobSearch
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
    // navController must be a NavHostController here, because the as cast throws a
    // ClassCastException for any other type. TradeList is placed after the search Column, inside
    // the caller's layout.
    TradeList(navController as NavHostController, courseViewModel, jobSearch.value)
}

/**
 * The whole course screen is SearchBar inside a grey column with 70 dp of vertical padding at the
 * top and bottom.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun CourseScreen(
    navController: NavController,
    courseViewModel: CourseViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    Column(
        modifier = Modifier
            .padding(vertical = 70.dp)
            .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        SearchBar(courseViewModel, navController, dataStoreViewModel)
    }
}

/** Loader filling the list while the first page loads. */
@Composable
internal fun LazyItemScope.courseScreenLambda2() = LoadingView(modifier = Modifier.fillParentMaxSize())

/** Footer loader while the next page loads. */
@Composable
internal fun courseScreenLambda3() = LoadingItem()

/** Search field placeholder. */
@Composable
internal fun courseScreenLambda4() = Text(text = "Search")

/** Search button icon. */
@Composable
internal fun courseScreenLambda5() =
    Icon(Icons.Outlined.Search, "Search", tint = Color(android.graphics.Color.parseColor("#3F7EFF")))
