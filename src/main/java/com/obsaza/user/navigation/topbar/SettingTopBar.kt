/*
 * Draws the settings screen's top bar, with a centred title from the SettingScreen string resource
 * and the same light grey background and black content as the other top bars.
 */
package com.obsaza.user.navigation.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems

@Composable
fun SettingTopBar(
    navController: NavController
){
    // The empty IconButton gives an invisible 24 dp tap area; rather than navigateUp it calls
    // navigate with the Home route, adding Home as a new destination.
    TopAppBar (
        title = {
            IconButton(onClick = {
                navController.navigate(NavigationItems.Home.route)
            }, modifier = Modifier.size(24.dp)) {
            }
            Text(text = stringResource(R.string.SettingScreen), modifier= Modifier.fillMaxWidth(), textAlign= TextAlign.Center, fontSize = 22.sp)

        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black
    )
}
