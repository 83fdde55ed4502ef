/*
 * Shows a single white camera icon at the top start of a column, and tapping it opens the screen
 * for uploading several videos through the given NavController.
 */
package com.obsaza.user.ui.screens.videoplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Camera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems
import com.obsaza.user.ui.screens.candidate.CandidateViewModel

@Composable
fun UserVideoUpload(modifier: Modifier, candidateViewModel: CandidateViewModel, navController: NavController) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order sets the sizes: the 10dp padding sits outside the 36dp size, so the icon
        // takes 56dp in all, and the circle clip covers that whole 56dp. Because clickable comes
        // after padding, only the inner 36dp square responds to taps.
        Icon(
            imageVector = Icons.Outlined.Camera,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.Transparent)
                .padding(10.dp)
                .size(36.dp)
                .clickable {

                    // Each tap pushes the upload route onto the navigation back stack, so back
                    // returns here.
                    navController.navigate(NavigationItems.CandidateMultipleVideoUpload.route)
                          },
            tint = Color.White
        )
    }
}
