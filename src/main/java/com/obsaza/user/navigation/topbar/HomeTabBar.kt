package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.obsaza.user.R

/**
 * Home screen bar with the app logo on the left and four fixed-size icon images on the right. None
 * of the images respond to taps here.
 */
@Composable
internal fun HomeTopBar(navController: NavHostController) {
    // The logo uses the same drawable for placeholder and error, so the slot shows the logo while
    // loading or on failure. Its 60dp box is clipped to a circle before the 5dp padding, leaving
    // 50dp for the image. The actions are 38, 40, 32 and 30dp, with 10dp between the last three
    // and 10dp end padding on the last.
    TopAppBar(
        title = {
            Text(
                text = "",
                fontSize = 18.sp,
            )
        },
        navigationIcon = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.shraminlogonewversion)
                    .placeholder(R.drawable.shraminlogonewversion)
                    .error(R.drawable.shraminlogonewversion)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .padding(5.dp)
            )
        },
        actions = {
            Image(
                painter = painterResource(R.drawable.question_icon),
                contentDescription = "Andy Rubin",
                modifier = Modifier
                    .size(38.dp)
                    .padding(bottom = 3.dp, end = 4.dp)
            )
            Image(
                painter = painterResource(R.drawable.whatsapptelegramfinal),
                contentDescription = "Andy Rubin",
                modifier = Modifier.size(40.dp)
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.settingsfinal),
                contentDescription = "Andy Rubin",
                modifier = Modifier.size(32.dp)
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.userfinal),
                contentDescription = "Andy Rubin",
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    .size(30.dp)
            )
        },
        backgroundColor = Color(0xFFFFFCFD),
        elevation = 10.dp,
    )
}
