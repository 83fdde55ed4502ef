/*
 * Draws an app bar whose title slot holds both a 24 dp back button that opens the course route and
 * a heading from string resources. With no navigation icon or actions, it keeps the default height
 * and elevation, so unlike the other bars it shows the default shadow.
 */
package com.obsaza.user.navigation.topbar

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
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems

@Composable
fun CourseDescriptionTopBar(
    navController: NavController,
) {

    TopAppBar(
        title = {
            IconButton(onClick = {
                navController.navigate(NavigationItems.Course.route)
            }, modifier = Modifier.size(24.dp)) {
                Icon(
                    Icons.Rounded.ArrowBack,
                    "contentDescription"
                )
            }
            Text(
                text = stringResource(R.string.CourseDescription),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
            )
        },
        backgroundColor = Color(color = "#F6F6F6".toColorInt()),
        contentColor = Color.Black
    )

}
