/*
 * Draws the video-profile top bar with three parts: a back button, a fixed "My Play" title and a
 * share action. The back button moves to the candidate-video route by a forward navigation. The
 * share action builds a plain-text send intent and opens the system chooser with it, using the
 * context captured during composition. The bar is 70 dp tall, while the other bars keep their
 * default height.
 */
package com.obsaza.user.navigation.topbar

import android.annotation.SuppressLint
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat.startActivity
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems

/**
 * Suppresses the IntentReset lint check that is raised for the share intent built inside the
 * actions lambda.
 */
@SuppressLint("IntentReset")
@Composable
fun CandidateVideoProfileTopBar(navController: NavController) {
    // LocalContext.current can only be read during composition, so it is read here. The click
    // lambda below uses this captured context later, when it starts the chooser.
    val context = LocalContext.current
    // The back button calls navigate, not pop. Each tap therefore pushes a new candidate-video
    // entry onto the back stack instead of returning to the previous one.
    TopAppBar(
        title = {
            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = {
                    navController.navigate(NavigationItems.CandidateVideo.route)
                }
            ) {
                // The drawable and the tint are the same as in the other top bars, so the back
                // arrows look alike.
                Icon(
                    painter = painterResource(id = R.drawable.back_arrow_icon),
                    tint = Color.Black,
                    contentDescription = "Back Arrow Icon"
                )
            }

            Text(
                text = "My Play",
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                textAlign = TextAlign.Center
            )

        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black,
        actions = {
            IconButton(onClick = {
                val sendIntent: Intent = Intent().apply {
                    // ACTION_SEND with a text/plain type offers the message to any app that
                    // accepts shared plain text.
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Subject")
                    // The subject extra is the literal word "Subject". The body is a fixed
                    // promotional message with a download link, and it mixes \r\n and \n line
                    // breaks.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "SharmIN Jobs App\r\nIndia's best job search app for skilled technicians.\n Download ObsaZa Jobs App Now \n Click on the link below to download \n https://play.google.com/store/apps/details?id=com.obsaza.user"
                    )
                }


                val shareIntent = Intent.createChooser(sendIntent, "SharmIN Jobs App")
                startActivity(context, shareIntent, null)
            }) {
                // This 22 dp share icon sits in the actions slot, which places it at the end of
                // the bar, outside the centred title row.
                Icon(
                    imageVector = Icons.Default.Share,
                    contentDescription = "share",
                    modifier = Modifier.size(22.dp),
                    tint = Color.Black
                )
            }
        },
        modifier = Modifier.height(70.dp)
    )
}
