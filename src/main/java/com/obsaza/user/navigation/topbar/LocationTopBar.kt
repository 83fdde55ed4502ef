/*
 * Draws a light grey app bar whose back arrow calls navigateUp on the given NavController to leave
 * the current screen, and whose title shows the localized Location string. Both the arrow and the
 * text sit in the title slot, so the back control is laid out in the title row and not in the
 * bar's navigation icon area.
 */
package com.obsaza.user.navigation.topbar

import android.graphics.Color.parseColor
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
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
fun LocationTopBar(
    navController: NavController
) {
    // The title content is laid out in a row, so the 24 dp button is measured first and
    // fillMaxWidth gives the text only the width that is left. The title is therefore centred in
    // that remaining space, not across the whole bar.
    TopAppBar(
        title = {
            IconButton(
                onClick = {
                    navController.navigateUp()
                },
                modifier = Modifier
                    .size(24.dp),
                content = {
                    Icon(
                        imageVector = Icons.Rounded.ArrowBack,
                        contentDescription = "back button",
                        tint = Color.Black,
                    )
                }
            )
            Text(
                text = stringResource(id = R.string.Location),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                fontSize = 22.sp
            )

        },
        backgroundColor = Color(parseColor("#F6F6F6")),
        contentColor = Color.Black,
    )
}
