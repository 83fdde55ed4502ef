/*
 * Builds the candidate's video profile: a paged two-column grid of their own videos, with a
 * floating bar of three icon actions and an info dialog above it. CandidateVideoProfileScreen asks
 * CandidateViewModel to load videos for the stored candidate id. It then hands the view model's
 * paging flow to CandidateVideoByCandidateIdList, which collects it into LazyPagingItems. The list
 * picks between an empty message and a grid whose footer cell reflects the current load state.
 * CandidateVideoByCandidateIdItem draws one thumbnail card with approval text and like and view
 * counts, and a click on it routes through VideoPathNavigation. The only state kept here is the
 * remembered dialog flag, which the info icon sets and the dialog's buttons clear.
 */
package com.obsaza.user.ui.screens.candidate

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.obsaza.user.R
import com.obsaza.user.data.model.candiate.CandidateVideo
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.datastore.DataStoreViewModel
import com.obsaza.user.ui.state.LoadingItem
import kotlinx.coroutines.flow.Flow

/**
 * Draws one video as a fixed-size card, with the thumbnail filling it, an approval label at the
 * top and like and view counts laid over the bottom. A null video still draws a card with empty
 * strings for the path and thumbnail URL.
 */
@Composable
fun CandidateVideoByCandidateIdItem(
    video: CandidateVideo? = null,
    navController: NavController,
    candidateViewModel: CandidateViewModel
) {
    val context = LocalContext.current
    // The virtual path is read once here and captured by the click lambda below, so the click uses
    // the value from this composition.
    val virtualPath = video?.virtualPath.orEmpty()
    val videoUrl = video?.videoThumbnailUrl.orEmpty()
    // The painter is remembered by Coil for this composition, and the request scales the image to
    // fill the requested size.
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context).data(videoUrl).scale(Scale.FILL).build()
    )
    // Only the two bottom corners get a 1 dp radius, because the first two arguments of this shape
    // are the top corners at zero.
    val modifier = Modifier
        .clip(RoundedCornerShape(0.dp, 0.dp, 1.dp, 1.dp))
        .background(Color.White)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Each nested block declares its own modifier, which shadows the outer one, so every level
        // starts again from a fresh Modifier.
        val modifier = Modifier.padding(3.dp).fillMaxSize()
        // Built on the padded modifier, so the 3 dp padding lies outside the 200 by 200 size and
        // the card's shadow is not cut at the cell edge.
        val cardModifier = modifier.height(200.dp).width(200.dp)
        Card(
            modifier = cardModifier,
            shape = RoundedCornerShape(5.dp),
            elevation = 5.dp
        ) {
            val modifier = Modifier
                .clickable {
                    // VideoPathNavigation returns a function, and the trailing parentheses run it
                    // at once on each click, with the path, the video and the view model as
                    // arguments.
                    VideoPathNavigation(
                        virtualPath = virtualPath,
                        candidateVideo = video,
                        candidateViewModel = candidateViewModel,
                        navController = navController
                    )()
                }
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                val modifier = Modifier.padding(start = 50.dp)
                Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
                    // The label is empty once the video is approved. A null video or a null or
                    // false approve value gives "Under Approval", because null == true is false.
                    val isApproved = if (video?.approve == true) "" else "Under Approval"
                    Text(
                        text = isApproved,
                        modifier = Modifier.background(Color.Transparent).padding(0.dp),
                        color = Color.Blue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Visible,
                    )
                }
                val bottomModifier =
                    Modifier.fillMaxSize().padding(0.dp)
                // Box stacks its children, so the image and both stat columns share the
                // bottom-centre anchor and the stats are drawn on top of the thumbnail.
                Box(modifier = bottomModifier, contentAlignment = Alignment.BottomCenter) {
                    Image(
                        painter = imagePainter,
                        contentDescription = "",
                        modifier = Modifier.padding(0.dp).clip(RoundedCornerShape(1.dp)).fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                    // The 20 dp end padding on the inner column shifts the likes block left of
                    // centre, and the 20 dp start padding on the views column below shifts that
                    // block right, so the two do not overlap.
                    Column(
                        modifier = Modifier.padding(0.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier.padding(end = 20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val icon = Icons.Outlined.Favorite
                            val modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(Color.Transparent)
                                .size(15.dp)
                            // White tint keeps the icon readable over the thumbnail. It has no
                            // content description, so screen readers skip it.
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = modifier,
                                tint = Color.White
                            )
                            val textModifier = Modifier.background(Color.Transparent)
                            Text(
                                text = video?.liked.toString(),
                                modifier = textModifier,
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
                            val icon = Icons.Outlined.Visibility
                            val modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(Color.Transparent)
                                .padding(0.dp)
                                .size(15.dp)
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = modifier,
                                tint = Color.White
                            )
                            val textModifier = Modifier
                                .background(Color.Transparent)
                                .padding(0.dp)
                            Text(
                                text = video?.viewed.toString(),
                                modifier = textModifier,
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

/**
 * Collects the paging flow and shows either a "no video" message or a two-column grid followed by
 * at most one load-state cell.
 */
@Composable
fun CandidateVideoByCandidateIdList(
    candidateVideoList: Flow<PagingData<CandidateVideo>>,
    navController: NavController,
    candidateViewModel: CandidateViewModel
) {
    val context = LocalContext.current
    // collectAsLazyPagingItems remembers the collector, so recompositions keep reading the same
    // LazyPagingItems while the flow stays the same.
    val userPagingData: LazyPagingItems<CandidateVideo> =
        candidateVideoList.collectAsLazyPagingItems()
    // itemCount is zero before the first page arrives and also after a failed first load. This
    // message is shown only once the first load has finished, so in both of those cases the grid
    // branch shows its loading or error cell instead.
    if (userPagingData.itemCount == 0 && userPagingData.loadState.refresh is LoadState.NotLoading) {
        val modifier = Modifier.padding(0.dp).fillMaxSize()
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.noVideo),
                style = MaterialTheme.typography.body1
            )
        }
    } else {
        val modifier = Modifier.padding(0.dp).fillMaxSize()
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Fixed(2) divides the width into two equal columns whatever the screen size.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(1.dp)
            ) {
                // Item contents come from CandidateVideoGridItem, which returns a function taking
                // the grid item scope and the index. Reading by index there is what lets paging
                // fetch further pages.
                items(userPagingData.itemCount) {
                    CandidateVideoGridItem(
                        userPagingData,
                        navController,
                        candidateViewModel
                    )(this, it)
                }
                // Inside apply, the receiver is the paging items. The item calls below still reach
                // the enclosing grid scope, so the status cell is appended after the video cells.
                userPagingData.apply {
                    val loadState = userPagingData.loadState

                    // Only the first matching branch runs, so the grid gets at most one extra
                    // cell, and a refresh state takes priority over an append state. For example,
                    // refresh NotLoading with append Loading adds one loading cell after the
                    // videos, but refresh Loading with append Error shows only the loading cell.
                    when {
                        loadState.refresh is LoadState.Loading -> {
                            item { LoadingItem() }

                        }
                        loadState.append is LoadState.Loading -> {
                            item { LoadingItem() }

                        }
                        loadState.refresh is LoadState.Error -> {
                            // The when only tests the type, and refresh is a property of another
                            // module's class, so there is no smart cast. The explicit cast, which
                            // re-reads loadState, is needed to pass the Error value on.
                            val e = userPagingData.loadState.refresh as LoadState.Error
                            item {
                                // The full-error cell receives the paging items, so it has the
                                // handle needed to act on them, such as retrying.
                                CandidateVideoFullErrorItem(
                                    error = e,
                                    userPagingData
                                )(this)
                            }

                        }
                        loadState.append is LoadState.Error -> {
                            // Append errors are reached only when neither state is loading and
                            // refresh has no error. Such an error follows items that already
                            // loaded, so it gets the smaller error cell instead of the full one.
                            val e = userPagingData.loadState.append as LoadState.Error
                            item {
                                CandidateVideoErrorItem(
                                    error = e,
                                    userPagingData
                                )(this)
                            }

                        }
                    }
                }
            }
        }
    }
}

/**
 * Screen entry point: it starts the load, lays the list under a floating action bar and shows the
 * info dialog while the flag is set.
 */
@Composable
fun CandidateVideoProfileScreen(
    navController: NavController,
    candidateViewModel: CandidateViewModel,
    dataStoreViewModel: DataStoreViewModel
) {
    // remember keeps the dialog flag across recompositions. It is not saveable state, so it resets
    // when the screen leaves composition.
    val openDialog = remember { mutableStateOf(false) }
    var videoDescription by remember { mutableStateOf("") }
    val context = LocalContext.current
    // The request runs from the composable body, so it is made each time this function recomposes
    // while a candidate id is present.
    if (dataStoreViewModel.candidateId != null) {
        // Called before the list is composed, so the view model has been asked for this
        // candidate's videos before its paging flow is read below.
        candidateViewModel.getCandidateVideoByCandidateId(dataStoreViewModel.candidateId)
    }

    val modifier =
        Modifier.clip(RoundedCornerShape(0.dp, 0.dp, 1.dp, 1.dp)).background(Color.White)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The 70 dp vertical padding keeps the grid's top and bottom clear of the overlaid action
        // bar and other content near the screen edges.
        val modifier = Modifier.padding(vertical = 70.dp)
        Column(modifier = modifier) {
            if (dataStoreViewModel.candidateId != null) {
                CandidateVideoByCandidateIdList(
                    candidateVideoList = candidateViewModel.candidateVideoByCandidateIdPagingList,
                    navController = navController,
                    candidateViewModel = candidateViewModel
                )
            }
        }
        // Aligned to the bottom start of the enclosing Box and declared after the list, so the bar
        // draws over the grid instead of pushing it up.
        Column(
            modifier = Modifier.align(Alignment.BottomStart),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The row is 60 dp tall and inset 80 dp from the bottom, so the bar floats above the
            // lower edge and not flush with it.
            val modifier =
                Modifier.fillMaxWidth().padding(start = 70.dp, end = 70.dp, bottom = 80.dp).height(60.dp)
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Background and border share the 40 dp rounded shape, which gives the bar its
                // pill outline. Every size here is still limited by the 60 dp row it sits in.
                val modifier =
                    Modifier
                        .height(250.dp).width(400.dp).padding(0.dp)
                        .background(Color.White, RoundedCornerShape(40.dp))
                        .clip(RoundedCornerShape(0.dp))
                        .border(ButtonDefaults.outlinedBorder, RoundedCornerShape(40.dp))
                // Box stacks the three icon columns at its centre. The 120 dp end padding on the
                // first pushes the info icon left, the camera stays centred and the 120 dp start
                // padding moves the rocket right.
                Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    val modifier =
                        Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 120.dp,
                            bottom = 0.dp
                        )
                    Column(
                        modifier = modifier,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        val icon = Icons.Outlined.Info
                        val modifier =
                            Modifier
                                .clip(RoundedCornerShape(50))
                                .background(Color.Transparent)
                                .size(35.dp)
                                .clickable {
                                    openDialog.value = true
                                }
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = modifier,
                            tint = Color.Black
                        )
                    }
                    Spacer(modifier = Modifier.width(horizontalPadding))
                    Column(
                        modifier = Modifier.padding(0.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.PhotoCamera,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(Color.Transparent)
                                .size(36.dp)
                                .clickable {
                                    // Opens the multiple-upload destination by its route string
                                    // from NavigationItems.
                                    navController.navigate(NavigationItems.CandidateMultipleVideoUpload.route)
                                },
                            tint = Color(AndroidColor.parseColor("#3F7EFF"))
                        )
                    }
                    Spacer(modifier = Modifier.width(horizontalPadding))
                    Column(
                        modifier = Modifier.padding(start = 120.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Spacer(modifier = Modifier.width(horizontalPadding))
                        Icon(
                            painter = painterResource(id = R.drawable.rocketlaunchbluefinal),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(Color.Transparent)
                                .size(34.dp)
                                .clickable {
                                    // Opens the CandidateVideo destination by its route string
                                    // from NavigationItems.
                                    navController.navigate(NavigationItems.CandidateVideo.route)
                                },
                            tint = Color.Black
                        )
                    }
                }
            }
        }
    }
    // The dialog is composed only while the flag is true. Tapping outside or pressing Ok sets it
    // false, which removes the dialog on the next recomposition.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            buttons = {
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Full width inside the padded row, so the single Ok button spans the dialog's
                    // button area.
                    Button(
                        onClick = { openDialog.value = false },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = "Ok")
                    }
                }
            },
            title = {
                Text(text = "Info")
            },
            text = {
                Text(text = "Upload new videos with the camera and open your videos with the rocket.")
            }
        )
    }
}
