/*
 * Shows the Education screen's top bar with the same layout as the other top bars here. An arrow
 * navigates up through the given NavController, and a centered title is drawn in the black content
 * color on a fixed background.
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

@Composable
fun EducationTopBar(navController: NavController){
    TopAppBar(
        title = {
            IconButton(onClick = { navController.navigateUp() }, modifier = Modifier.size(24.dp)) {
                Icon(painter = painterResource(id = R.drawable.ic_arrow), contentDescription = "")
            }
            Text(text = stringResource(id = R.string.Education), modifier = Modifier.fillMaxWidth(), fontSize = 22.sp, textAlign = TextAlign.Center)
        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black
    )
}
