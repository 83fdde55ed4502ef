/*
 * Renders a paged list of career entries behind a connectivity check. CareerScreen reads the
 * active network while composing. When connected, it hands the view model's paging flow to
 * CareerList; otherwise it shows an offline panel whose button checks again and navigates.
 * CareerList collects the flow into lazy paging items and appends a loader or error row chosen
 * from the refresh and append load states. CareerItem draws one entry as a fixed-height card: an
 * optional embedded video player, optional text rows, an action button whose behaviour and label
 * follow the action's call type, and a share button.
 */
package com.obsaza.user.ui.screens.career

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.firebase.analytics.FirebaseAnalytics
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.obsaza.user.R
import com.obsaza.user.data.model.career.Career
import com.obsaza.user.navigation.NavigationItems
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * Every field may be missing, and career itself defaults to null. Each optional block is composed
 * only when its value is present. A null career therefore gives a card with no player, an empty
 * date row and two buttons, the first of them without a label.
 */
@Composable
fun CareerItem(career: Career? = null){

    val videPath = career?.videoVirtualPath
    // The video id is the last 11 characters of the path
    val videoPlaybackKey = videPath?.takeIf { it.length >= 11 }?.substring(videPath.length - 11, videPath.length)
    // Reads the lifecycle of the current lifecycle owner on each composition. The player view
    // below adds itself to this lifecycle as an observer and removes itself on release.
    val activityLifecycle = rememberUpdatedState(LocalLifecycleOwner.current).value.lifecycle
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // The English locale lets English day and month names parse whatever the device locale is.
    // createdAt is parsed through its string form, so a null createdAt becomes the text "null".
    // That text throws ParseException, which is caught, so the date is null and the date row
    // renders as an empty string.
    val simpleDateFormat = SimpleDateFormat("EE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
    val date = try {
        simpleDateFormat.parse(career?.createdAt.toString())
    } catch (e: ParseException) {
        null
    }
    // Uses the device's default locale and gives a two-digit day, a two-digit month and a
    // four-digit year, joined by dashes.
    val outputFormat = SimpleDateFormat("dd-MM-yyyy")


    val modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))


    Column(
        modifier = modifier
    ) {

        // The card height is fixed at 275dp. The 180dp player, the text rows and the buttons
        // pinned to the bottom all share that space, so longer content does not make the card
        // taller.
        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(275.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 4.dp
        ) {
            Surface() {

                ConstraintLayout {
                    // All seven references are created at once. Constraints below link to image,
                    // title and dateText even on compositions where the image or title composable
                    // was skipped.
                    val (image, categoryText, title, dateText,
                        previewText, applyBtn, shareBtn) = createRefs()
                    // The player is composed only when a key was extracted. A missing path, or one
                    // shorter than 11 characters, skips it. For a 40-character path the key is
                    // substring(29, 40), the final 11 characters.
                    if (videoPlaybackKey != null) {
                        // The options are rebuilt on every recomposition and reach the player only
                        // through the factory call below.
                        val youTubePlayerInitOptions = IFramePlayerOptions
                            .Builder()
                            .controls(1) // enable controls
                            .fullscreen(1) // enable full screen button
                            .build()
                        // The player box is centred horizontally and stretched between the parent
                        // top and the category text.
                        Box(
                            modifier = Modifier
                                .constrainAs(image){
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(categoryText.top)
                                }
                        ){
                            // The factory builds the player from the key and the options, then
                            // hands it to initCallback. Both youTubePlayerInit and initCallback
                            // add what they get to activityLifecycle; onRelease removes and
                            // releases the view when the item leaves composition.
                            YouTubePlayerView(
                                youTubePlayerInit = { player ->
                                    player.addListener(object : YouTubePlayerListener {
                                        // Every callback in this listener has an empty body. The
                                        // listener is attached to the player but does nothing in
                                        // response to ready, state, error or progress events.
                                        override fun onApiChange(youTubePlayer: YouTubePlayer) {}
                                        override fun onCurrentSecond(
                                            youTubePlayer: YouTubePlayer,
                                            second: Float,
                                        ) {
                                        }

                                        override fun onError(
                                            youTubePlayer: YouTubePlayer,
                                            error: PlayerConstants.PlayerError,
                                        ) {
                                        }

                                        override fun onPlaybackQualityChange(
                                            youTubePlayer: YouTubePlayer,
                                            playbackQuality: PlayerConstants.PlaybackQuality,
                                        ) {
                                        }

                                        override fun onPlaybackRateChange(
                                            youTubePlayer: YouTubePlayer,
                                            playbackRate: PlayerConstants.PlaybackRate,
                                        ) {
                                        }

                                        override fun onReady(youTubePlayer: YouTubePlayer) {}
                                        override fun onStateChange(
                                            youTubePlayer: YouTubePlayer,
                                            state: PlayerConstants.PlayerState,
                                        ) {
                                        }

                                        override fun onVideoDuration(
                                            youTubePlayer: YouTubePlayer,
                                            duration: Float,
                                        ) {
                                        }

                                        override fun onVideoId(
                                            youTubePlayer: YouTubePlayer,
                                            videoId: String,
                                        ) {
                                        }

                                        override fun onVideoLoadedFraction(
                                            youTubePlayer: YouTubePlayer,
                                            loadedFraction: Float,
                                        ) {
                                        }
                                    })
                                },
                                modifier = Modifier.size(270.dp, 180.dp),
                                factory = { context, initCallback ->
                                    initCallback(
                                        context.generateYoutubeIframePlayer(
                                            videoPlaybackKey,
                                            youTubePlayerInitOptions
                                        )
                                    )
                                },

                                initCallback = {
                                    activityLifecycle.addObserver(it)
                                },
                                onRelease = {
                                    activityLifecycle.removeObserver(it)
                                    it.release()
                                }
                            )
                        }
                    }
                    // The non-empty check means toString receives the actual category text here
                    // and never a null.
                    if (!career?.category.isNullOrEmpty()) {
                        Text(
                            text = career?.category.toString(),

                            fontSize = 12.sp,
                            modifier = Modifier
                                .constrainAs(categoryText) {
                                    // The category sits under the player. Its bottom links to the
                                    // title's top with a 10dp margin, so the category and the
                                    // title form a vertical chain.
                                    top.linkTo(image.bottom)
                                    start.linkTo(parent.start, margin = 10.dp)
                                    bottom.linkTo(title.top, margin = 10.dp)

                                },
                            color = Color.Black, style = TextStyle(

                                letterSpacing = 0.09.sp,
                                lineHeight = 25.sp,
                                fontFamily = FontFamily(Font(R.font.poppins_medium)),
                            )
                        )

                    }
                    if (!career?.title.isNullOrEmpty()) {
                        // The title is limited to one line and aligned right inside the width set
                        // by its 10dp start and end links. The check above has already excluded a
                        // null or empty title for the !! read.
                        Text(
                            text = career?.title!!,
                            maxLines = 1,

                            color = Color.Black,

                            style = TextStyle(
                                fontSize = 16.sp,
                                lineHeight = 25.sp,
                                fontFamily = FontFamily(Font(R.font.poppins_medium)),
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Right,
                                letterSpacing = 0.15.sp,
                            ),
                            modifier = Modifier
                                .constrainAs(title) {
                                    top.linkTo(categoryText.bottom)
                                    start.linkTo(parent.start, margin = 10.dp)
                                    end.linkTo(parent.end, margin = 10.dp)

                                }
                        )
                    }
                   

                    // The date row is always composed, even when the date is null, so the preview
                    // text below always has dateText.bottom to link to.
                    Text(
                        text = date?.let { outputFormat.format(it) } ?: "",
                        style = MaterialTheme.typography.string12,
                        modifier = Modifier
                            .constrainAs(dateText) {
                                top.linkTo(title.bottom)
                                start.linkTo(parent.start, margin = 10.dp)

                            },
                        lineHeight = 18.sp
                    )

                    // The preview text is placed under the date row and kept 10dp from both sides
                    // of the card. It is skipped when the text is null or empty.
                    if (!career?.previewText.isNullOrEmpty()) {
                        Text(
                            text = career?.previewText.toString(),

                            color = Color.Black,

                            modifier = Modifier
                                .constrainAs(previewText) {
                                    top.linkTo(dateText.bottom)
                                    start.linkTo(parent.start, margin = 10.dp)
                                    end.linkTo(parent.end, margin = 10.dp)

                                },
                            style = TextStyle(
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                                fontFamily = FontFamily(Font(R.font.poppins_regular))
                            )
                        )
                    }

                    // The pdf and url types both open callNumber as a URI through the Compose URI
                    // handler. The call type prefixes it with tel: and sends an ACTION_DIAL
                    // intent, which opens the dialer with the number filled in but does not place
                    // the call. For these three types, a null callNumber throws at the !! read.
                    // Any other or missing call type does nothing on click.
                    Button(
                        onClick = {
                            if (career?.actionButton?.callType?.equals("pdf") == true) {
                                uriHandler.openUri(career.actionButton.callNumber!!)
                            } else if (career?.actionButton?.callType?.equals("url") == true) {
                                uriHandler.openUri(career.actionButton.callNumber!!)
                            } else if (career?.actionButton?.callType?.equals("call") == true) {
                                val number: Uri =
                                    Uri.parse("tel:" + career.actionButton.callNumber!!)
                                val callIntent = Intent(Intent.ACTION_DIAL, number)
                                context.startActivity(callIntent)
                            }
                        },
                        modifier = Modifier
                            .constrainAs(applyBtn) {
                                // The button is pinned 8dp above the card's bottom at the start
                                // edge. The 19dp padding is applied before the fixed 120 by 28dp
                                // size.
                                bottom.linkTo(parent.bottom, margin = 8.dp)
                                start.linkTo(parent.start)
                            }
                            .padding(start = 19.dp)
                            .width(120.dp)
                            .height(28.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF"))),
                    ) {
                        // The label uses the same call type checks as onClick. When no type
                        // matches, the button is drawn with no text.
                        if (career?.actionButton?.callType?.equals("pdf") == true)
                            Text(text = "अर्ज करा / सेव्ह करा", style = TextStyle(color = Color.White,
                                fontSize = 14.sp, fontFamily = FontFamily(
                                    Font(R.font.poppins_medium)
                                )
                            ))
                        else if (career?.actionButton?.callType?.equals("url") == true)
                            Text(text = "सविस्तर माहिती", style = TextStyle(color = Color.White,
                                fontSize = 14.sp, fontFamily = FontFamily(
                                    Font(R.font.poppins_medium)
                                )
                            ))
                        else if (career?.actionButton?.callType?.equals("call") == true)
                            Text(text = "हेल्पलाईन नंबर", style = TextStyle(color = Color.White,
                                fontSize = 14.sp, fontFamily = FontFamily(
                                    Font(R.font.poppins_medium)
                                )
                            ))
                    }
                    // Sends the title followed directly by the preview text as plain text through
                    // ACTION_SEND. The intent is passed straight to startActivity, so the system
                    // decides which app receives it.
                    Button(
                        onClick = {

                            val viewIntent = Intent(Intent.ACTION_SEND)
                            viewIntent.type = "text/plain"
                            viewIntent.putExtra(Intent.EXTRA_TEXT, career?.title + career?.previewText)
                            context.startActivity(viewIntent)


                        },
                        modifier = Modifier
                            .constrainAs(shareBtn) {
                                // Both buttons sit 8dp above the bottom edge. Linking the top to
                                // applyBtn.top keeps the share button level with the action
                                // button.
                                bottom.linkTo(parent.bottom, margin = 8.dp)
                                end.linkTo(parent.end)
                                top.linkTo(applyBtn.top)
                            }
                            .padding(end = 19.dp)
                            .width(120.dp)
                            .height(28.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF"))),
                    ) {
                        Text(text = "शेयर", style = TextStyle(color = Color.White,
                            fontSize = 14.sp, fontFamily = FontFamily(
                                Font(R.font.poppins_medium)
                            )
                        ))
                    }

                }


            }
        }


    }
}

@Composable
fun CareerList(careerList: Flow<PagingData<Career>>, navController: NavController, careerViewModel: CareerViewModel) {
    val context = LocalContext.current
    // The flow is collected inside composition, so the paging items follow this composable's
    // lifecycle and recompose it as pages arrive.
    val lazyVideoPagingItems = careerList.collectAsLazyPagingItems()
    LazyColumn(
        modifier = Modifier.background(Color(android.graphics.Color.parseColor("#F6F6F6")))
    ) {
        // Reading lazyVideoPagingItems[index] returns the item, which is null while a placeholder
        // is shown. The same read also tells Paging which position is being displayed, and Paging
        // uses that to load further pages.
        items(lazyVideoPagingItems.itemCount) { index ->
            CareerListItemContent(careerViewModel, lazyVideoPagingItems[index])

        }
        when{
            // when takes only the first match. A refresh in progress therefore wins over append
            // states, and loading wins over error. The loading branches add the loader rows.
            lazyVideoPagingItems.loadState.refresh is LoadState.Loading -> {
                // A refresh that is loading adds its loader row after any rows already listed; it
                // does not clear them.
                item(content = CareerListSlots.fullListLoading)
            }
            lazyVideoPagingItems.loadState.append is LoadState.Loading -> {
                item(content = CareerListSlots.loadingFooter)
            }

            // This branch is reached only when neither refresh nor append is loading. The is-check
            // in the condition guarantees that the cast on the next line succeeds.
            lazyVideoPagingItems.loadState.refresh is LoadState.Error -> {
                val e = lazyVideoPagingItems.loadState.refresh as LoadState.Error
                item {
                    CareerListRefreshError(e, lazyVideoPagingItems)
                }
            }
            // An append error is shown only when refresh is neither loading nor failed, so a
            // refresh error takes precedence over it.
            lazyVideoPagingItems.loadState.append is LoadState.Error -> {
                val e = lazyVideoPagingItems.loadState.append as LoadState.Error
                item {
                    CareerListAppendError(e, lazyVideoPagingItems)
                }
            }
        }
    }
}



/**
 * Either shows the paged list or an offline panel, depending on the network state read during this
 * composition.
 */
@Composable
fun CareerScreen(navController: NavController, careerViewModel: CareerViewModel) {
    val context = LocalContext.current

    // The check runs on every composition of CareerScreen. internetExist is a plain local value,
    // not Compose state, so a change in connectivity does not by itself recompose the screen. The
    // offline panel's button does its own check.
    var internetExist = true
    val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no network is active. Both a null result and a network that
    // is not connected select the offline branch.
    val networkInfo = connectivityManager.activeNetworkInfo

    if (networkInfo != null && networkInfo.isConnected) {
        internetExist = true
    } else {
        internetExist = false
    }

    // Keyed on Unit, the effect runs once each time CareerScreen enters composition, not on later
    // recompositions. It logs a single screen-view event whose bundle carries the screen name.
    LaunchedEffect(Unit) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "obsaza_shala_screen")
        FirebaseAnalytics.getInstance(context).logEvent("obsaza_shala_screen_view", bundle)
    }

    if(internetExist){
       // The list column is padded 70dp at both top and bottom inside the screen.
       Column(
           modifier = Modifier
               .padding(horizontal = 0.dp, vertical = 70.dp)
               .background(Color(android.graphics.Color.parseColor("#F6F6F6")))
       ) {
           // Passes the view model's videoPagingList flow as the list source.
           CareerList(careerList = careerViewModel.videoPagingList, navController = navController, careerViewModel = careerViewModel)
       }




    }else{

               // The offline panel fills the screen on a white background and centres its
               // contents.
               Box(contentAlignment = Alignment.Center, modifier = Modifier
               .fillMaxSize()
               .background(Color.White)
               ) {
               Column( horizontalAlignment = Alignment.CenterHorizontally ) {

                   val image = Icons.Filled.WifiOff
                   val desc = "Build"
                   Icon(
                       modifier = Modifier
                           .padding(top = 5.dp)
                           .height(60.dp)
                           .fillMaxWidth(),
                       imageVector = image,
                       contentDescription = desc,
                       tint = Color.Black
                   )

                   Text(text = stringResource(R.string.Internet), style = MaterialTheme.typography.h5, modifier = Modifier.padding(top = 16.dp))
                   Text(text = stringResource(R.string.checkInternet), style = MaterialTheme.typography.body1, modifier = Modifier.padding(top = 8.dp, bottom = 16.dp))
                   // The click reads the active network again. If the device is still offline,
                   // nothing happens. If it is connected, the click navigates to the Video route
                   // rather than redrawing this screen in place.
                   Button(
                       modifier = Modifier.padding(top = 8.dp),
                       onClick = {
                           val networkInfo = connectivityManager.activeNetworkInfo

                               if (networkInfo != null && networkInfo.isConnected) {
                                   navController.navigate(NavigationItems.Video.route)
                               }
                   },
                       shape = MaterialTheme.shapes.medium,
                       colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")),contentColor = MaterialTheme.colors.onPrimary)
                   ) {
                       Text(text = stringResource(R.string.Reload))
                   }

               }
           }
    }
}
