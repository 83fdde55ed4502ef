/*
 * Draws the top bar for the applied-job screen: a back button and a centred title string resource,
 * on a light grey bar with black content. The back button pops the navigation back stack.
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
 * Both the button and the text are placed in the title slot. The title slot lays its content out
 * in a row, so the text fills only the width left after the 24 dp button and is centred within
 * that width, not across the whole bar.
 */
@Composable
fun AppliedJobTopBar(navController: NavController) {
    TopAppBar(
        title = {

            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = { navController.popBackStack() }
            ) {
                // The tint is fixed to black, so it does not follow the bar's contentColor.
                Icon(
                    painter = painterResource(id = R.drawable.back_arrow_icon),
                    tint = Color.Black,
                    contentDescription = "Back Arrow Icon"
                )
            }

            Text(
                text = stringResource(id = R.string.AppliedJobDescription),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black
    )
}
