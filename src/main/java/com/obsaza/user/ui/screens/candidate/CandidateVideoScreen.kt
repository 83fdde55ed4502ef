/*
 * Shows a candidate's videos as a paged two-column grid of thumbnails with view and like counts,
 * under a row of bottom icons. CandidateVideoScreen logs a screen-view analytics event once and
 * hands the view model's paging flow to CandidateVideoList. CandidateVideoList collects that flow
 * into lazy paging items, renders each entry with CandidateVideoItem, and adds one loading or
 * error cell chosen from the paging load states. Tapping a tile passes the video, its virtual
 * path, the view model and the nav controller to CandidateVideoNavigation and runs the value it
 * returns. The bottom icons either open an info dialog through local state or navigate to the
 * upload and profile routes.
 */
package com.obsaza.user.ui.screens.candidate

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.firebase.analytics.FirebaseAnalytics
import com.obsaza.user.R
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.state.ErrorItem
import com.obsaza.user.ui.state.LoadingItem
import com.obsaza.user.ui.state.LoadingView
import kotlinx.coroutines.flow.Flow

/**
 * Draws one grid tile. video is nullable because a paging slot can be read before its data exists.
 * In that case the id and thumbnail URL fall back to empty strings, and the counts render the text
 * "null", since toString on a null receiver returns that word.
 */
@Composable
fun CandidateVideoItem(
    video: CandidateVideo? = null,
    navController: NavController,
    candidateViewModel: CandidateViewModel
) {
    val context = LocalContext.current
    // The virtual path is the identifier handed to CandidateVideoNavigation when the tile is
    // tapped.
    val candidateVideoId = video?.virtualPath ?: ""
    val candidateVideoItemImage = video?.videoThumbnailUrl ?: ""
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 1.dp, bottomStart = 1.dp))
            .background(Color.White)
    ) {
        // Inside a grid cell the width is fixed and the height is unbounded. fillMaxSize therefore
        // pins the width to the cell, and the later width(200.dp) is coerced to it, while the
        // height ends up as 200.dp.
        Card(
            modifier = Modifier
                .padding(3.dp)
                .fillMaxSize()
                .height(200.dp)
                .width(200.dp),
            shape = RoundedCornerShape(5.dp),
            elevation = 5.dp
        ) {
            // The click handler sits on the whole column, so the image and the count overlay share
            // one tap target. Each tap calls CandidateVideoNavigation with the current values and
            // immediately invokes what it returns, so nothing from an earlier tap is kept.
            Column(
                modifier = Modifier.clickable {
                    CandidateVideoNavigation(
                        candidateVideoId,
                        video,
                        candidateViewModel,
                        navController
                    )()
                }
            ) {
                // Coil loads the thumbnail URL asynchronously, and the painter is remembered
                // across recompositions. Scale.FILL asks the decoder to fill the requested size
                // rather than fit inside it.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(candidateVideoItemImage)
                        .scale(Scale.FILL)
                        .build()
                )
                // With BottomCenter alignment, every child is anchored to the bottom edge. The
                // Image is drawn first, so the count row below sits on top of the thumbnail's
                // lower edge.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(0.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // FillWidth scales the thumbnail to the tile's width and keeps its aspect
                    // ratio, so a tall frame overflows vertically instead of leaving side bars.
                    Image(
                        painter,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(0.dp)
                            .clip(RoundedCornerShape(1.dp))
                            .fillMaxSize(),
                        contentScale = ContentScale.FillWidth,
                    )
                    // The end padding of 20dp on the views column and the start padding of 20dp on
                    // the likes column together leave a 40dp gap between the two counts.
                    Row(
                        modifier = Modifier,
                    ) {
                        Column(
                            modifier = Modifier.padding(0.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Column(
                                modifier = Modifier.padding(end = 20.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    Icons.Outlined.Visibility,
                                    null,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(Color.Transparent)
                                        .padding(0.dp)
                                        .size(15.dp),
                                    Color.White
                                )
                                // A null video produces the text "null" here, because toString is
                                // called on the nullable result.
                                Text(
                                    video?.viewed.toString(),
                                    modifier = Modifier
                                        .background(Color.Transparent)
                                        .padding(0.dp),
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Visible,
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.padding(start = 20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Column(
                                modifier = Modifier.padding(0.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    Icons.Outlined.Favorite,
                                    null,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(Color.Transparent)
                                        .size(15.dp),
                                    Color.White
                                )
                                // Same null behaviour as the view count above.
                                Text(
                                    video?.liked.toString(),
                                    modifier = Modifier
                                        .background(Color.Transparent),
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Visible,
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
 * Turns a paging flow into a grid. collectAsLazyPagingItems collects the flow within the
 * composition and exposes the loaded items and the load states as Compose state, so any change
 * recomposes this function.
 */
@Composable
fun CandidateVideoList(
    candidateVideoList: Flow<PagingData<CandidateVideo>>,
    navController: NavController,
    candidateViewModel: CandidateViewModel
) {
    val context = LocalContext.current
    // Reading an item by index later on also tells the paging library which position is on screen,
    // and that is what triggers loading the next page near the end.
    val lazyPagingItems = candidateVideoList.collectAsLazyPagingItems()
    Column(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This text shows only when the first page has finished loading with no items. While it
        // is still loading, or has failed, the grid below shows the loading or error row.
        if (lazyPagingItems.itemCount == 0 && lazyPagingItems.loadState.refresh is LoadState.NotLoading) {
            Text(
                text = stringResource(id = R.string.noVideo),
                style = MaterialTheme.typography.body1
            )
        } else {
            // Two fixed columns. Each item, including the status cells added below, takes a single
            // cell, because none of them declares a span.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(1.dp)
            ) {
                // One cell per known item. Indexing into lazyPagingItems returns null for a slot
                // whose data has not arrived, and CandidateVideoItem accepts that null.
                items(lazyPagingItems.itemCount) { index ->
                    CandidateVideoItem(lazyPagingItems[index], navController, candidateViewModel)
                }
                lazyPagingItems.apply {
                    // when runs only its first matching branch, so at most one status cell is
                    // added. The order sets the precedence: refresh loading, then append loading,
                    // then refresh error, then append error. For example, if refresh has failed
                    // while append is loading, the loading cell is shown and the error is not.
                    when {
                        loadState.refresh is LoadState.Loading -> {
                            // During the first load itemCount is 0, but refresh is Loading rather
                            // than NotLoading, so the empty text is skipped and this grid holds
                            // only the loading cell.
                            item { LoadingView() }
                        }
                        loadState.append is LoadState.Loading -> {
                            item { LoadingItem() }
                        }
                        loadState.refresh is LoadState.Error -> {
                            // The cast matches the condition of this branch. The message falls
                            // back to the throwable's toString when it has no localized message.
                            val e = lazyPagingItems.loadState.refresh as LoadState.Error
                            item {
                                ErrorItem(
                                    message = e.error.localizedMessage ?: e.error.toString(),
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    onClickRetry = { retry() }
                                )
                            }
                        }
                        loadState.append is LoadState.Error -> {
                            // Same handling as the refresh error, but for a failure while fetching
                            // a later page. The items already loaded stay in the grid above this
                            // cell.
                            val e = lazyPagingItems.loadState.append as LoadState.Error
                            item {
                                ErrorItem(
                                    message = e.error.localizedMessage ?: e.error.toString(),
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    onClickRetry = { retry() }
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
 * Composes the video grid and a bottom bar of icons on one white surface, and owns the state that
 * shows the info dialog.
 */
@Composable
fun CandidateVideoScreen(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel,
) {
    // Set by the info icon. Cleared by the dialog's dismiss request and by its OK button.
    val showInfoBoard = remember { mutableStateOf(false) }
    var candidateUID by remember { mutableStateOf("") }
    val context = LocalContext.current

    // Keyed on Unit, so the event is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "play_video_screen"
        )
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, bundle
        )
    }

    // The Box stacks the grid and the bottom bar. The bar is aligned to BottomStart, so it is
    // drawn over the lower part of the grid.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 1.dp, bottomStart = 1.dp))
            .background(Color.White)
    ) {
        // The 70dp vertical padding keeps the grid's first and last rows clear of the areas above
        // and below it.
        Column(
            modifier = Modifier.padding(vertical = 70.dp)
        ) {
            CandidateVideoList(candidateViewModel.candidateVideoPagingList, navController, candidateViewModel)
        }

        Column(modifier = Modifier.align(Alignment.BottomStart)) {
            // The row is 60dp tall, sits 80dp above the bottom and is inset 70dp on each side.
            // Bottom vertical alignment puts the icons on its lower edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 70.dp, end = 70.dp, bottom = 80.dp)
                    .height(60.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The row's fixed 60dp height caps this box's height, so height(250.dp) is coerced
                // down to it, and width(400.dp) is likewise limited to the width the row still
                // has. The same rounded shape is used for the background and the border, so they
                // line up as one pill.
                Box(
                    modifier = Modifier
                        .height(250.dp)
                        .width(400.dp)
                        .padding(0.dp)
                        .background(Color.White, RoundedCornerShape(40.dp))
                        .clip(RoundedCornerShape(0.dp))
                        .border(ButtonDefaults.outlinedBorder, RoundedCornerShape(40.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // The 120dp end padding moves the info icon toward the start of the pill.
                    Column(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 120.dp,
                            bottom = 0.dp
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon only flips the flag. The dialog itself is composed further
                        // down, outside the Box.
                        Icon(
                            Icons.Outlined.Info,
                            null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(Color.Transparent)
                                .size(35.dp)
                                .clickable { showInfoBoard.value = true },
                            Color.Black
                        )
                    }
                }
                Spacer(Modifier.width(horizontalPadding))
                Column(
                    modifier = Modifier.padding(0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        Icons.Outlined.PhotoCamera,
                        null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.Transparent)
                            .size(36.dp)
                            .clickable {
                                // Opens the multiple video upload screen by route, and this screen
                                // stays on the back stack.
                                navController.navigate(NavigationItems.CandidateMultipleVideoUpload.route)
                            },
                        Color(android.graphics.Color.parseColor("#3F7EFF"))
                    )
                }

                Spacer(Modifier.width(horizontalPadding))
                // The 120dp start padding mirrors the info icon's end padding and moves the person
                // icon toward the far side.
                Column(
                    modifier = Modifier.padding(
                        start = 120.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.width(horizontalPadding))
                    Icon(
                        Icons.Outlined.Person,
                        null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.Transparent)
                            .size(35.dp)
                            .clickable {
                                // Opens the candidate video profile screen by route.
                                navController.navigate(NavigationItems.CandidateVideoProfile.route)
                            },
                        Color.Black
                    )
                }
            }
        }
    }
    // Shown while the flag is true. A tap outside, the back button and OK all reset it, and that
    // removes the dialog from composition.
    if (showInfoBoard.value) {
        AlertDialog(
            onDismissRequest = { showInfoBoard.value = false },
            buttons = {
                Row(
                    modifier = Modifier
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // OK only closes the dialog and changes nothing else.
                    Button(
                        onClick = { showInfoBoard.value = false },
                        modifier = Modifier
                            .fillMaxWidth()
                    ) { Text(stringResource(R.string.Ok)) }
                }
            },
            title = {},
            text = {
                Column() {
                    // This state is remembered inside the dialog's text slot, so it starts again
                    // at false each time the dialog is reopened.
                    var isLoading by remember { mutableStateOf(false) }
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .fillMaxSize(),
                        ) {
                            Text(
                                text = "User UID:-  ",
                                textAlign = TextAlign.Center,
                                color = Color.Black,
                                style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp)
                            )
                            Text(
                                text = "copy your UID so we can letter use this for some purpose...",
                                textAlign = TextAlign.Center,
                                color = Color.Black,
                                style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 12.sp)
                            )
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 0.dp)
                                    .fillMaxWidth()
                                    .height(60.dp)
                            ) {
                                // Written fully qualified because the Button and ButtonDefaults
                                // imported at the top come from the older material package. This
                                // one uses the material3 API, which offers containerColor and
                                // disabledContainerColor.
                                androidx.compose.material3.Button(
                                    onClick = { isLoading = true },
                                    enabled = !isLoading,
                                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                                        containerColor = Color.Black,
                                        contentColor = Color.White,
                                        disabledContainerColor = Color(android.graphics.Color.parseColor("#818379"))
                                    ),
                                    shape = RoundedCornerShape(70.dp),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(60.dp)
                                        .padding(16.dp),
                                    elevation = androidx.compose.material3.ButtonDefaults.buttonElevation(
                                        defaultElevation = 1.dp,
                                        pressedElevation = 8.dp,
                                        disabledElevation = 0.dp
                                    ),
                                ) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Center,
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        Text(text = "Copy UID")
                                        Spacer(modifier = Modifier.width(8.dp))
                                        // The spinner appears next to the label for as long as
                                        // isLoading is true, which keeps the label and the spinner
                                        // centred as one group.
                                        if (isLoading) {
                                            CircularProgressIndicator(
                                                color = Color.White,
                                                modifier = Modifier.size(24.dp)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
