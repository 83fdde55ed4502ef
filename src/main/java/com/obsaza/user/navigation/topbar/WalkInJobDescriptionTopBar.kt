/*
 * Composable top bar for the walk-in job description screen, holding a back arrow and a centred
 * title taken from a string resource. Pressing the arrow pops the navigation back stack, returning
 * to whichever screen opened this one.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obsaza.user.R

@Composable
fun WalkInJobDescriptionTopBar(navController: NavController) {
    // The button and the text both sit in the title slot. The text fills the width left after the
    // arrow, so it is centred across that remaining space rather than across the whole bar.
    TopAppBar(title = {
        IconButton(
            onClick = {
                navController.popBackStack()
            },
            modifier = Modifier.size(24.dp)
        ) {
            // The IconButton's modifier fixes it at 24 dp, and this icon's 36 dp size request is
            // measured within that button.
            Icon(
                Icons.Filled.ArrowBack,
                "backIcon",
                modifier = Modifier.size(36.dp)
            )
        }

        Text(
            text = stringResource(id = R.string.WalkInJobDescription),
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = 22.sp, textAlign = TextAlign.Center, )


    }, backgroundColor = Color(
        android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black)
}
