/*
 * Builds the top app bar for the government jobs screen. It shows a title from string resources, a
 * Home button on the left, and Search and share buttons on the right. Home and Search each
 * navigate the given NavController to a route from NavigationItems. Share builds a plain-text send
 * intent, wraps it in a chooser and starts it from the composition's Context.
 */
package com.obsaza.user.navigation.topbar

import android.content.Intent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.obsaza.user.R
import com.obsaza.user.navigation.NavigationItems

@Composable
fun GovernmentJobTopBar(
    navController: NavController
){
    // The Context is read here, during composition, because LocalContext can't be read inside an
    // onClick lambda, which runs outside composition; the share click captures this value instead.
    val context= LocalContext.current
    TopAppBar(
        title = {
            Text(text = stringResource(R.string.bottom_nav_govjobs), fontSize = 22.sp)
        },
        modifier = Modifier.height(70.dp),
        navigationIcon = {
            IconButton(onClick = { navController.navigate(NavigationItems.Home.route) }) {
                Icon(Icons.Filled.Home, null,modifier= Modifier.size(24.dp))
            }
        },
        actions = {
            IconButton(onClick = { navController.navigate(NavigationItems.Search.route)},
                modifier= Modifier.padding(start=8.dp)) {
                Icon(Icons.Filled.Search, contentDescription = null)
            }
            IconButton(onClick = {
                val sendIntent: Intent = Intent().apply {
                    // ACTION_SEND with a text/plain type lets the chooser list any app that
                    // accepts shared text, and the subject and body are passed as extras.
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT,"Subject")
                    putExtra(Intent.EXTRA_TEXT,"SharmIN Jobs App\r\n" +
                            "India's best job search app for skilled technicians.\n" +
                            " Download ObsaZa Jobs App Now " +
                            "\n Click on the link below to download \n" +
                            " https://play.google.com/store/apps/details?id=com.obsaza.user")
                }
                val shareIntent = Intent.createChooser(sendIntent, "SharmIN Jobs App")
                ContextCompat.startActivity(context, shareIntent, null)
                                        }){
                // The share icon comes from a drawable resource, unlike the other two buttons,
                // which use the Material icon set.
                Icon(painter =painterResource(id=R.drawable.ic_share) , contentDescription =null)
            }
        },
        backgroundColor = Color(android.graphics.Color.parseColor("#F6F6F6")),
        contentColor = Color.Black,
        elevation = 4.dp
    )
}
