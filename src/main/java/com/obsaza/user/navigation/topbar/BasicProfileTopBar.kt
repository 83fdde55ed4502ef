/*
 * Draws the personal-info top bar with a back button and a centred 22 sp title. Unlike the
 * applied-job bar, it leaves through navigateUp, which follows the navigation graph's up rules
 * instead of simply popping the latest entry.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obsaza.user.R

/**
 * The button and the title share the title slot's row, so the title is centred in the space to the
 * right of the 24 dp button. The colour is parsed from its hex string each time the bar
 * recomposes.
 */
@Composable
fun BasicProfileTopBar(navController: NavController) {
    TopAppBar(
        title = {
            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = { navController.navigateUp() }
            ) {
                // The back arrow is tinted black here as well, so the icon colour stays the same
                // as in the other bars.
                Icon(
                    painter = painterResource(id = R.drawable.back_arrow_icon),
                    tint = Color.Black,
                    contentDescription = "Back Arrow Icon"
                )
            }

            Text(
                text = stringResource(id = R.string.PersonalInfo),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                textAlign = TextAlign.Center
            )

        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black
    )
}
