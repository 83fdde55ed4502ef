/*
 * Shows a horizontal pager of onboarding videos loaded through JobViewModel, with a dots indicator
 * and a bottom button that goes to the language route. VideoSlide asks for the videos once when it
 * enters composition and owns the pager state. It passes that state to VideoSliderView, which
 * reads the same videoSliderResponse list to size the pager and builds one ExoPlayer per composed
 * page. The shared current page drives the indicator, decides which button style appears, and keys
 * an effect that moves the pager forward after a minute, stopping at the last slide.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.obsaza.user.navigation.NavigationItems
import kotlinx.coroutines.delay

@OptIn(ExperimentalPagerApi::class)
@Composable
fun VideoSlide(jobViewModel: JobViewModel, navController: NavHostController) {

    // Keyed to the constant true, so the fetch runs once when VideoSlide enters composition and
    // not on every recomposition. The pager and dots read the list size, so they show zero pages
    // until the view model fills the list.
    LaunchedEffect(true){
        jobViewModel.getOnBoardingVideo()
    }
    // Kept at this level so VideoSliderView, DotsIndicator, the button choice and the auto-advance
    // effect all read the same current page.
    val state = rememberPagerState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {

        VideoSliderView(state,jobViewModel)

        Spacer(
            Modifier.padding(
                4.dp
            )
        )
        DotsIndicator(
            totalDots =  jobViewModel.videoSliderResponse.size, selectedIndex = state.currentPage)
 // Every page but the last gets a white-filled outlined button, and the last page gets one filled
 // with the border colour. Both navigate to the same route. With an empty list, size - 1 is -1
 // while currentPage is 0, so this first branch is taken.
 if(state.currentPage != jobViewModel.videoSliderResponse.size-1){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val mBorderColor = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#3F7EFF")))
        val buttonShape = RoundedCornerShape(50)
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = MaterialTheme.colors.onPrimary
        )
        Button(
            onClick = { navController.navigate(NavigationItems.Language.route) },
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth(0.7f)
                .height(45.dp),
            shape = buttonShape,
            border = mBorderColor,
            colors = buttonColors,
            content = OnBoardingVideoButtonContent.nextLabel
        )
    }
 }else{

     Column(
         modifier = Modifier.fillMaxSize(),
         verticalArrangement = Arrangement.Bottom,
         horizontalAlignment = Alignment.CenterHorizontally
     ) {
         val mBorderColor = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#3F7EFF")))
         val buttonShape = RoundedCornerShape(50)
         val buttonColors = ButtonDefaults.buttonColors(
             backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")),
             contentColor = MaterialTheme.colors.onPrimary
         )
         Button(
             onClick = { navController.navigate(NavigationItems.Language.route) },
             modifier = Modifier
                 .padding(bottom = 10.dp)
                 .fillMaxWidth(0.7f)
                 .height(45.dp),
             shape = buttonShape,
             border = mBorderColor,
             colors = buttonColors,
             content = OnBoardingVideoButtonContent.continueLabel
         )
     }

 }
        LazyColumn{
            jobViewModel.apply {
                items(imageSliderResponse) { item ->
                    System.out.print(item);
                }
            }

        }

    }
    // Restarts whenever the page changes, including manual swipes, so each page gets a full 60
    // seconds. A page change during the delay cancels the pending scroll and starts a new wait.
    LaunchedEffect(key1 = state.currentPage) {
        delay(60000)// change page every 60 seconds
        var newPosition = (state.currentPage + 1)
        val list = jobViewModel.videoSliderResponse
        // While the list is still empty there are no pages to scroll to, so the wait ends without
        // moving.
        if (list.isNullOrEmpty().not()) {
            // Clamps instead of wrapping. With 3 videos on page 2, newPosition 3 becomes 2, so the
            // pager stays on the last slide.
            if (newPosition > (list.size - 1)) {
                newPosition = list.size - 1
            }
            state.animateScrollToPage(newPosition)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun VideoSliderView(state: PagerState, jobViewModel: JobViewModel ) {
    val context = LocalContext.current
    // The count comes from the same list that sizes the dots in VideoSlide, so page indices and
    // dot indices line up.
    HorizontalPager(
        count = jobViewModel.videoSliderResponse.size,
        modifier = Modifier
           .fillMaxHeight(0.86f)
           .fillMaxWidth(),

        state = state
    ) { page ->
        val video_url = jobViewModel.videoSliderResponse[page].videoVirtualPath.toString()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp, 0.dp,5.dp,40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // A blank URL leaves the page as an empty column with no player created.
            if (video_url.isNotBlank()) {
                // Built once per URL while this page stays composed; a later change to this page's
                // URL builds a new player.
                val exoPlayer = remember(video_url) {
                    ExoPlayer.Builder(context).build().apply {
                        val mediaItem = MediaItem.fromUri(video_url)
                        setMediaItem(mediaItem)
                        prepare()
                    }
                }

                // Releases the player when the pager drops this page or its URL changes, so
                // revisiting a page creates and prepares a new player.
                DisposableEffect(exoPlayer) { onDispose { exoPlayer.release() } }

                // The factory runs only when the PlayerView is first created. The update block
                // reassigns the player, so after a URL change the existing view shows the new
                // ExoPlayer rather than keeping the released one.
                AndroidView(
                    factory = { ctx ->
                        PlayerView(ctx).apply {
                            player = exoPlayer
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                    },
                    update = { it.player = exoPlayer },
                    modifier = Modifier.fillMaxSize()
                )
            }

        }

    }
}
