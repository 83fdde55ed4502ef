/*
 * Shows a transparent 40 dp app bar with white controls: a back arrow that navigates to the
 * CandidateVideo route and a camera icon that navigates to the CandidateMultipleVideoUpload route.
 * Both actions call navigate, so each one pushes a new destination onto the back stack instead of
 * returning to an earlier entry. A full-width Box in the title slot holds the two controls so they
 * can be pinned to opposite corners.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obsaza.user.navigation.NavigationItems

@Composable
fun PlayDescTopAppBar(
    navController: NavController
) {
    TopAppBar(
        title = {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
            ) {

                // This button has no align modifier, so it takes the Box's default top-start
                // position, at the left edge and opposite the camera icon.
                IconButton(
                    onClick = {
                        navController.navigate(NavigationItems.CandidateVideo.route)
                    },
                    modifier = Modifier
                        .size(30.dp),
                    content = {
                        Icon(
                            imageVector = Icons.Rounded.ArrowBack,
                            contentDescription = "back button",
                            tint = Color.White
                        )
                    }
                )
                // This control is a plain Icon made tappable with clickable, not an IconButton,
                // and its content description is null. Padding comes before the 30 dp size and
                // clickable in the chain, so the 5 dp end gap lies outside the tap area.
                Icon(
                    imageVector = Icons.Outlined.PhotoCamera,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .height(30.dp)
                        .align(Alignment.TopEnd)
                        .width(30.dp)
                        .clickable {
                            navController.navigate(NavigationItems.CandidateMultipleVideoUpload.route)
                        },
                    tint = Color.White
                )

            }

        },
        modifier = Modifier
            .height(40.dp),
        backgroundColor = Color.Transparent,
        contentColor = Color.White,
    )
}
