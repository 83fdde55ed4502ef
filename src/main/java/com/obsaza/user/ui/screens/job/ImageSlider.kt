/*
 * Shows a horizontal pager of remote images with a dot indicator under it, moves to the next page
 * on its own every 3.5 seconds, and shows a button to the login route whose look depends on
 * whether the last page is showing. ImageSlide creates the PagerState and passes it to SliderView,
 * which draws the pages, while DotsIndicator and the button choice read the same state's
 * currentPage, so swipes and automatic scrolls keep them in step. The page count, the dot count
 * and the image links all come from jobViewModel.imageSliderResponse. MovieCard draws one item's
 * title inside a card.
 */
package com.obsaza.user.ui.screens.job

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.obsaza.user.R
import com.obsaza.user.data.model.job.ImageSlider
import com.obsaza.user.navigation.NavigationItems
import kotlinx.coroutines.delay

/**
 * Lays out the pager, the dots and the login button, then runs a timer that moves the shared pager
 * state forward.
 */
@ExperimentalPagerApi
@Composable
fun ImageSlide(
    jobViewModel: JobViewModel,
    navController: NavHostController
) {


    // The state keeps the current page across recompositions and starts at page 0.
    val statePager = rememberPagerState()


    Column(

        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        SliderView(state = statePager, jobViewModel)
        Spacer(modifier = Modifier.padding(4.dp))
        DotsIndicator(
            totalDots = jobViewModel.imageSliderResponse.size,
            selectedIndex = statePager.currentPage
        )
        // Compares against the last index. With 4 images, pages 0 to 2 show Skip and page 3 shows
        // Proceed. With an empty list the last index is -1, so page 0 never matches it and Skip
        // shows.
        if (statePager.currentPage != jobViewModel.imageSliderResponse.size.minus(1)) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Skip and Proceed both navigate to the Login route, and only their styling and
                // label differ. This one has a white fill inside the blue border.
                Button(
                    onClick = {
                        navController.navigate(NavigationItems.Login.route)

                    },
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .fillMaxWidth(0.7f)
                        .height(45.dp),
                    shape = RoundedCornerShape(50),
                    border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#3F7EFF"))),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = MaterialTheme.colors.onPrimary
                    )

                ) {
               Text(
                   text = "Skip for Now",
                   fontFamily = FontFamily(Font(R.font.poppins_medium)),
                   fontSize = 12.sp,
                   color = Color.Black
               )

                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // On the last page the button is filled with the same blue as its border and uses
                // the larger 16sp label.
                Button(
                    onClick = {
                        navController.navigate(NavigationItems.Login.route)
                    },
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .fillMaxWidth(0.7f)
                        .height(45.dp),
                    shape = RoundedCornerShape(50),
                    border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#3F7EFF"))),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(android.graphics.Color.parseColor("#3F7EFF")),
                        contentColor = MaterialTheme.colors.onPrimary
                    )

                ) {
                    Text(
                        text = "Proceed",
                        fontFamily = FontFamily(Font(R.font.poppins_medium)),
                        fontSize = 16.sp
                    )

                }
            }
        }
        // Only prints each item to standard output during composition, and it adds no visible
        // rows.
        LazyColumn() {
            items(jobViewModel.imageSliderResponse) { movieItems ->
                print(movieItems)

            }
        }

    }

    // Keyed on currentPage, so every page change, from a swipe or an automatic scroll, cancels the
    // pending wait and starts a fresh 3.5 second timer.
    LaunchedEffect(statePager.currentPage) {
        delay(3500)
        // The next page is clamped to the last index. With 4 images on page 3, newPage becomes 4
        // and then 3, so the scroll targets the page already shown. currentPage stays the same,
        // the effect is not relaunched, and automatic advancing stops on the last image.
        var newPage = statePager.currentPage.plus(1)
        // Scrolls nothing when the list is empty, where the clamp would give -1 as the target
        // page.
        if (!jobViewModel.imageSliderResponse.isNullOrEmpty()) {
            if (newPage > (jobViewModel.imageSliderResponse.size.minus(1))) newPage =
                jobViewModel.imageSliderResponse.size.minus(1)
            statePager.animateScrollToPage(page = newPage)
        }
    }


}

/**
 * Draws one pager page per entry in imageSliderResponse, using 88 percent of the parent's height
 * and its full width. It scrolls with the state passed in by ImageSlide.
 */
@ExperimentalPagerApi
@Composable
fun SliderView(state: PagerState, jobViewModel: JobViewModel) {
    val activeSliderImage = remember {
        mutableStateOf<String>("")
    }
    HorizontalPager(
        count = jobViewModel.imageSliderResponse.size,
        modifier = Modifier
            .fillMaxHeight(0.88f)
            .fillMaxWidth(),
        state = state
    ) { page ->
        activeSliderImage.value = jobViewModel.imageSliderResponse[page].imageLink

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.BottomCenter
            ) {
                // Coil loads each page's imageLink asynchronously with FILL scaling, and
                // ContentScale.Crop makes the image cover the whole page, cutting off any overflow
                // rather than leaving empty bands.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(jobViewModel.imageSliderResponse[page].imageLink)
                            .apply { scale(Scale.FILL) }
                            .build()
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(0.dp))
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Shows one ImageSlider's title in a card that fills the width and 80 percent of the available
 * height.
 */
@Composable
fun MovieCard(imageSlider: ImageSlider) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
    ) {
        Text(text = imageSlider.title, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Draws one 10dp circle per page in a centred row, with the dot at selectedIndex dark gray and all
 * others light gray. For totalDots 3 and selectedIndex 1 the row reads light, dark, light. A
 * selectedIndex outside 0 until totalDots leaves every dot light, and a totalDots of 0 draws
 * nothing.
 */
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center
    ) {

        // on below line we are adding item for our row.
        items(totalDots) { index ->

            // on below line we are checking
            // if the item is selected or not.
            if (index == selectedIndex) {

                // if item is selected we are
                // showing a dark gray dot
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(Color.DarkGray)
                )
            } else {

                // if item is not selected we are
                // showing a light gray dot
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(Color.LightGray)
                )
            }
            // The spacer's 2dp horizontal padding on each side makes a 4dp gap between
            // neighbouring dots.
            if (index != totalDots - 1) {

                // on below line we are adding space after each item except the last.
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    }
}
